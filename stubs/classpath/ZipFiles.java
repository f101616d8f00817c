// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package classpath;

public class ZipFiles {

    public static java.util.LinkedHashMap buildIndex(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static Object hex(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static classpath.ZipEntry readEntry(Object a0) {
        throw new UnsupportedOperationException();
    }
}
