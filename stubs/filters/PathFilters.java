// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package filters;

public class PathFilters {

    public static Object keep(Object a0) {
        throw new UnsupportedOperationException();
    }
}
