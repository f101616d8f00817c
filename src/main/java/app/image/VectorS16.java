package app.image;

/** An interleaved image of signed 16-bit samples. */
public class VectorS16 extends MatrixOutU {
    public VectorS16(int width, int height, int numBands) {
        super(PixelType.S16, width, height, numBands);
    }
}
