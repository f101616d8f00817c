// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package I1;

public class n_2 {

    public n_2() {
    }

    public n_2(Object a0, Object a1, int a2) {
    }
}
