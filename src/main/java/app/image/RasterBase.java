package app.image;

import images.ImageSize;

import java.lang.reflect.Array;

/** A single band image: one sample per pixel, rows of width samples stride apart. */
public abstract class RasterBase extends ImageSize {
    protected RasterBase(int width, int height) {
        this.width = width;
        this.height = height;
        this.stride = width;
        this.info = PixelInfo.of(1, getDataType());
    }

    public abstract PixelType getDataType();

    /** The pixel array. */
    protected abstract Object pixels();

    protected abstract void pixels(Object data);

    /**
     * Gives the image a new size with its rows packed from index 0. A new pixel array is made only
     * when the current one is too small.
     */
    public void reshape(int width, int height) {
        Object data = pixels();
        if (Array.getLength(data) < width * height) {
            pixels(Array.newInstance(data.getClass().getComponentType(), width * height));
        }
        this.width = width;
        this.height = height;
        this.stride = width;
        this.startIndex = 0;
    }

    public void resize(int width, int height) {
        reshape(width, height);
    }

    /** Takes the size and the pixels of src, an image of the same class. */
    public void copyFrom(RasterBase src) {
        reshape(src.width, src.height);
        for (int y = 0; y < height; y++) {
            System.arraycopy(src.pixels(), src.index(0, y), pixels(), index(0, y), width);
        }
    }

    public void setTo(RasterBase src) {
        copyFrom(src);
    }

    /**
     * Makes out a view of the rectangle from (x0, y0) to (x1, y1), both exclusive at the end: out
     * shares this image's pixel array, so writing into it writes into this image.
     */
    public void subRegion(int x0, int y0, int x1, int y1, RasterBase out) {
        out.pixels(pixels());
        out.width = x1 - x0;
        out.height = y1 - y0;
        out.stride = stride;
        out.startIndex = startIndex + y0 * stride + x0;
    }
}
