// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package g1;

public class y_2 {

    public y_2() {
    }

    public y_2(Object a0) {
    }

    public Object setSpan(Object a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException();
    }
}
