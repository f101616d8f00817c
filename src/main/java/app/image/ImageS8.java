package app.image;

/** A single band image of signed 8-bit samples. */
public class ImageS8 extends GrayRaster {
    public ImageS8(int width, int height) {
        super(width, height);
    }

    @Override
    public PixelType getDataType() {
        return PixelType.S8;
    }
}
