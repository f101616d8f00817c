package app.image;

/** An interleaved image of unsigned 16-bit samples. */
public class VectorU16 extends MatrixOutU {
    public VectorU16(int width, int height, int numBands) {
        super(PixelType.U16, width, height, numBands);
    }
}
