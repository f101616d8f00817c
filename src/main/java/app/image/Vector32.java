/*
 * Stores an interleaved image's samples in one int array of width × height × bands entries, which
 * the pixels overrides expose untyped.
 */
package app.image;

/** An interleaved image of 32-bit integer samples. */
public class Vector32 extends Plane {
    public int[] data;

    public Vector32(int width, int height, int numBands) {
        super(PixelType.S32, width, height, numBands);
        data = new int[width * height * numBands];
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        // An argument that is not an int[] fails this cast with ClassCastException.
        this.data = (int[]) data;
    }
}
