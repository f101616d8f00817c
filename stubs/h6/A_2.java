// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package h6;

public class A_2 {

    public static Object e(int a0, int a1) {
        throw new UnsupportedOperationException();
    }
}
