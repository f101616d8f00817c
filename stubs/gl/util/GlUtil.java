// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package gl.util;

public class GlUtil {
    public static Object IDENTITY_MATRIX;

    public static Object checkGlError(Object a0) {
        throw new UnsupportedOperationException();
    }
}
