// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.buffers;

public class CollectionsUtil {

    public static java.nio.FloatBuffer createFloatBuffer(int a0) {
        throw new UnsupportedOperationException();
    }
}
