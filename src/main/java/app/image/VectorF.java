/*
 * Stores an interleaved image's samples in one float array of width × height × bands entries,
 * which the pixels overrides expose untyped.
 */
package app.image;

/** An interleaved image of float samples. */
public class VectorF extends Plane {
    public float[] data;

    public VectorF(int width, int height, int numBands) {
        super(PixelType.F32, width, height, numBands);
        data = new float[width * height * numBands];
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        // An argument that is not a float[] fails this cast with ClassCastException.
        this.data = (float[]) data;
    }
}
