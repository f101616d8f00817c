/*
 * Stores an interleaved image's samples in one double array of width × height × bands entries,
 * which the pixels overrides expose untyped.
 */
package app.image;

/** An interleaved image of double samples. */
public class VectorD extends Plane {
    public double[] data;

    public VectorD(int width, int height, int numBands) {
        super(PixelType.F64, width, height, numBands);
        data = new double[width * height * numBands];
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        // An argument that is not a double[] fails this cast with ClassCastException.
        this.data = (double[]) data;
    }
}
