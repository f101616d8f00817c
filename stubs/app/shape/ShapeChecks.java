// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.shape;

public class ShapeChecks {

    public static Object checkSameShape(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
