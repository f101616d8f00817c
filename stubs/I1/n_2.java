// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package I1;

public class n_2 extends g6.h {

    public n_2() {
    }

    public n_2(Object a0, Object a1, Object a2) {
    }
}
