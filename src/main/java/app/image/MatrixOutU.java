/*
 * Allocates one short per band sample, width * height * numBands in all; for example 4 by 3 pixels
 * with 3 bands gives 36. The subclass passes in the pixel type.
 */
package app.image;

/** An interleaved image of 16-bit samples. */
public abstract class MatrixOutU extends Plane {
    public short[] data;

    protected MatrixOutU(PixelType type, int width, int height, int numBands) {
        super(type, width, height, numBands);
        data = new short[width * height * numBands];
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        this.data = (short[]) data;
    }
}
