// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.intersect;

public class Intersections {

    public static Object intersect(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }

    public static Object intersect4(Object a0, Object a1, Object a2, Object a3, Object a4) {
        throw new UnsupportedOperationException();
    }
}
