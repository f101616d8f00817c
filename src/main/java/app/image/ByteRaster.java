package app.image;

/** A single band image of unsigned 8-bit samples. */
public class ByteRaster extends GrayRaster {
    public ByteRaster(int width, int height) {
        super(width, height);
    }

    @Override
    public PixelType getDataType() {
        return PixelType.U8;
    }
}
