// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package classpath;

public class ZipFiles {

    public static java.util.LinkedHashMap buildIndex(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static Object hex(int a0) {
        throw new UnsupportedOperationException();
    }

    public static classpath.ZipEntry readEntry(Object a0) {
        throw new UnsupportedOperationException();
    }
}
