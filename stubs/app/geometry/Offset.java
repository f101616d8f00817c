// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.geometry;

public class Offset {

    public static long minus(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public static long plus(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
