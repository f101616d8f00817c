// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package gl.util;

public class GlUtil {
    public static float[] IDENTITY_MATRIX;

    public static Object checkGlError(Object a0) {
        throw new UnsupportedOperationException();
    }
}
