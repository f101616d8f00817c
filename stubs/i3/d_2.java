// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package i3;

public class d_2 {

    public d_2() {
    }

    public d_2(Object a0, Object a1, Object a2) {
    }
}
