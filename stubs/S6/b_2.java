// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package S6;

public class b_2 {

    public b_2() {
    }

    public b_2(Object a0, Object a1, Object a2) {
    }
}
