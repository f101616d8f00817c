/*
 * data holds one F32 sample per pixel. pixels(Object) replaces it and accepts only a float[]; any
 * other array fails the cast.
 */
package images;

import app.image.RasterBase;
import app.image.PixelType;

/** A single band image of float samples. */
public class FloatImage extends RasterBase {
    public float[] data;

    public FloatImage(int width, int height) {
        super(width, height);
        // There is one element per pixel, so a 640 by 480 image gets 307200.
        data = new float[width * height];
    }

    @Override
    public PixelType getDataType() {
        return PixelType.F32;
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        this.data = (float[]) data;
    }
}
