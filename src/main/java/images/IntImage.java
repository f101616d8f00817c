package images;

import app.image.RasterBase;

/** A single band image of integer samples. */
public abstract class IntImage extends RasterBase {
    protected IntImage(int width, int height) {
        super(width, height);
    }
}
