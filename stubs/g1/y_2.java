// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package g1;

public class y_2 {

    public y_2() {
    }

    public y_2(Object a0) {
    }

    public Object setSpan(Object a0, Object a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }
}
