// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package classpath;

public class ZipScanner {
    public static okio.Path ROOT;
    public ClassLoader classLoader;
    public okio.FileSystem fileSystem;
}
