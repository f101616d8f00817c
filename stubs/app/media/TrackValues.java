// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.media;

public class TrackValues {

    public Object get(Object a0) {
        throw new UnsupportedOperationException();
    }

    public boolean has(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object set(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
