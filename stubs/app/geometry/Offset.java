// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.geometry;

public class Offset {

    public static long minus(long a0, long a1) {
        throw new UnsupportedOperationException();
    }

    public static long plus(long a0, long a1) {
        throw new UnsupportedOperationException();
    }
}
