// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package filters;

public class PathFilters {

    public static boolean keep(Object a0) {
        throw new UnsupportedOperationException();
    }
}
