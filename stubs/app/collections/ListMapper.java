// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.collections;

public class ListMapper {

    public static Object map(Object a0) {
        throw new UnsupportedOperationException();
    }
}
