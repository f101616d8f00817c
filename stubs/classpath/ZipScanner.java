// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package classpath;

public class ZipScanner {
    public static okio.Path ROOT;
    public ClassLoader classLoader;
    public okio.FileSystem fileSystem;
}
