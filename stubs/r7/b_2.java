// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package r7;

public class b_2 {

    public b_2() {
    }

    public b_2(Object a0, int a1, Object a2) {
    }
}
