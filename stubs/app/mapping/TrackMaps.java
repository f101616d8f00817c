// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.mapping;

public class TrackMaps {

    public static Object getOrNull(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public static java.util.Iterator iterator(Object a0) {
        throw new UnsupportedOperationException();
    }
}
