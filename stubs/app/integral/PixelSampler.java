// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.integral;

public class PixelSampler {

    public Object get(float a0, float a1) {
        throw new UnsupportedOperationException();
    }
}
