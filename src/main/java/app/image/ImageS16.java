package app.image;

/** A single band image of signed 16-bit samples. */
public class ImageS16 extends TensorBase16 {
    public ImageS16(int width, int height) {
        super(width, height);
    }

    @Override
    public PixelType getDataType() {
        return PixelType.S16;
    }
}
