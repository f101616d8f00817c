/*
 * Byte-backed base for 8-bit interleaved images whose subclasses choose the PixelType, and data
 * holds width × height × bands samples.
 */
package app.image;

/** An interleaved image of 8-bit samples. */
public abstract class VectorOut extends Plane {
    public byte[] data;

    protected VectorOut(PixelType type, int width, int height, int numBands) {
        super(type, width, height, numBands);
        data = new byte[width * height * numBands];
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        // An argument that is not a byte[] fails this cast with ClassCastException.
        this.data = (byte[]) data;
    }
}
