package app.image;

/** An interleaved image of signed 8-bit samples. */
public class VectorS8 extends VectorOut {
    public VectorS8(int width, int height, int numBands) {
        super(PixelType.S8, width, height, numBands);
    }
}
