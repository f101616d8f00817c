// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package paths;

public class Paths {

    public static okio.Path fromFile(Object a0) {
        throw new UnsupportedOperationException();
    }
}
