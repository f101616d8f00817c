/*
 * Stores an interleaved image's samples in one long array of width × height × bands entries, which
 * the pixels overrides expose untyped.
 */
package app.image;

/** An interleaved image of 64-bit integer samples. */
public class Vector64 extends Plane {
    public long[] data;

    public Vector64(int width, int height, int numBands) {
        super(PixelType.S64, width, height, numBands);
        data = new long[width * height * numBands];
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        // An argument that is not a long[] fails this cast with ClassCastException.
        this.data = (long[]) data;
    }
}
