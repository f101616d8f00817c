// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package classpath;

public class ZipEntry {
    public Object canonicalPath;
    public Object offset;
}
