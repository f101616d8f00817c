// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.index;

public class IndexMath {

    public static int rowOffset(int a0, int a1, int a2, int a3) {
        throw new UnsupportedOperationException();
    }
}
