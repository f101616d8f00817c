// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package B1;

public class I_2 extends g6.h {

    public I_2() {
    }

    public I_2(Object a0, Object a1) {
    }
}
