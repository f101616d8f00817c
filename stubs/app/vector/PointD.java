// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.vector;

public class PointD {
    public int x;
    public int y;

    public double distance(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object distanceSquared(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object set(Object a0) {
        throw new UnsupportedOperationException();
    }
}
