package app.image;

/** An interleaved image of unsigned 8-bit samples. */
public class VectorU8 extends VectorOut {
    public VectorU8(int width, int height, int numBands) {
        super(PixelType.U8, width, height, numBands);
    }
}
