/*
 * data holds one F64 sample per pixel. pixels(Object) replaces it and accepts only a double[]; any
 * other array fails the cast.
 */
package images;

import app.image.RasterBase;
import app.image.PixelType;

/** A single band image of double samples. */
public class DoubleImage extends RasterBase {
    public double[] data;

    public DoubleImage(int width, int height) {
        super(width, height);
        // There is one element per pixel, so a 5 by 2 image gets 10.
        data = new double[width * height];
    }

    @Override
    public PixelType getDataType() {
        return PixelType.F64;
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        this.data = (double[]) data;
    }
}
