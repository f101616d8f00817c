// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.integral;

public class PixelSampler {

    public float get(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public Object setImage(Object a0) {
        throw new UnsupportedOperationException();
    }
}
