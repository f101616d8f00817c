// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.media;

public class TrackValues {

    public Object get(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object has(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object set(Object a0, int a1) {
        throw new UnsupportedOperationException();
    }
}
