// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.vector;

public class PointD {
    public double x;
    public double y;

    public double distance(Object a0) {
        throw new UnsupportedOperationException();
    }

    public double distanceSquared(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object set(Object a0) {
        throw new UnsupportedOperationException();
    }
}
