/*
 * Samples sit one per pixel in data and are reported as S64. pixels(Object) swaps in a new array,
 * which must be a long[] or the cast throws.
 */
package images;

import app.image.RasterBase;
import app.image.PixelType;

/** A single band image of 64-bit integer samples. */
public class CompositeImage extends RasterBase {
    public long[] data;

    public CompositeImage(int width, int height) {
        super(width, height);
        // There is one element per pixel, so a 4 by 3 image gets 12.
        data = new long[width * height];
    }

    @Override
    public PixelType getDataType() {
        return PixelType.S64;
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        this.data = (long[]) data;
    }
}
