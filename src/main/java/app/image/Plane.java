package app.image;

import images.ImageSize;

import java.lang.reflect.Array;

/**
 * An interleaved image: the numBands samples of a pixel sit next to each other, so a row holds
 * width * numBands samples.
 */
public abstract class Plane extends ImageSize {
    public int numBands;

    protected Plane(PixelType type, int width, int height, int numBands) {
        this.width = width;
        this.height = height;
        this.numBands = numBands;
        this.stride = width * numBands;
        this.info = PixelInfo.of(numBands, type);
    }

    /** The pixel array. */
    protected abstract Object pixels();

    protected abstract void pixels(Object data);

    @Override
    public int index(int x, int y) {
        return startIndex + y * stride + x * numBands;
    }

    /**
     * Takes the size, band count and pixels of src, an image of the same class. A new pixel array
     * is made only when the current one is too small.
     */
    public void copyFrom(Plane src) {
        int length = src.width * src.height * src.numBands;
        Object data = pixels();
        if (Array.getLength(data) < length) {
            pixels(Array.newInstance(data.getClass().getComponentType(), length));
        }
        width = src.width;
        height = src.height;
        numBands = src.numBands;
        stride = width * numBands;
        startIndex = 0;
        info = src.info;
        for (int y = 0; y < height; y++) {
            System.arraycopy(src.pixels(), src.index(0, y), pixels(), index(0, y), stride);
        }
    }
}
