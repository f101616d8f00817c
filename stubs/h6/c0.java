// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package h6;

public class c0 {

    public static Object b(int a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
