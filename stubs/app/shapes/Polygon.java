// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.shapes;

public class Polygon {
    public app.queue.ObjectQueue vertexes;

    public app.vector.PointD get(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object set(Object a0) {
        throw new UnsupportedOperationException();
    }
}
