// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.units;

public class Constraints {

    public static int maxHeight(long a0) {
        throw new UnsupportedOperationException();
    }

    public static int maxWidth(long a0) {
        throw new UnsupportedOperationException();
    }

    public static int minHeight(long a0) {
        throw new UnsupportedOperationException();
    }

    public static int minWidth(long a0) {
        throw new UnsupportedOperationException();
    }
}
