package app.image;

/** A single band image of unsigned 16-bit samples. */
public class ImageU16 extends TensorBase16 {
    public ImageU16(int width, int height) {
        super(width, height);
    }

    @Override
    public PixelType getDataType() {
        return PixelType.U16;
    }
}
