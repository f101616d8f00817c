// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.lines;

public class LineUtils {

    public static boolean isInBounds(double a0, double a1, int a2, int a3) {
        throw new UnsupportedOperationException();
    }

    public static Object toGeneral(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
