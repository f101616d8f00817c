// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.media;

public class TrackLists {

    public java.util.List get(Object a0) {
        throw new UnsupportedOperationException();
    }

    public boolean has(Object a0) {
        throw new UnsupportedOperationException();
    }
}
