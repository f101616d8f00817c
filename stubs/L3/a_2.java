// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package L3;

public interface a_2 {
    static void E(lb.d_2 a0, double[] a1, double a2, int a3, int a4, int a5, double[] a6) {
        throw new UnsupportedOperationException();
    }
    static Object d(Object a0) {
        throw new UnsupportedOperationException();
    }
}
