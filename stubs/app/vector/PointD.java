// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.vector;

public class PointD {
    public Object x;
    public Object y;

    public Object distance(Object a0) {
        throw new UnsupportedOperationException();
    }
}
