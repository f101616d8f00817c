// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.shapes;

public class Polygon {
    public Object vertexes;

    public Object get(int a0) {
        throw new UnsupportedOperationException();
    }

    public Object set(Object a0) {
        throw new UnsupportedOperationException();
    }
}
