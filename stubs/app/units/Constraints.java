// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.units;

public class Constraints {

    public static int maxHeight(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static int maxWidth(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static int minHeight(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static int minWidth(Object a0) {
        throw new UnsupportedOperationException();
    }
}
