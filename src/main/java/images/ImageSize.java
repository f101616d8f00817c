package images;

import app.image.PixelInfo;

/**
 * The base of every image: its size, where its pixels sit in the pixel array and what they are.
 * Pixel (x, y) starts at startIndex + y * stride plus x times the samples per pixel.
 */
public abstract class ImageSize {
    public int width;
    public int height;
    /** Array elements from the start of one row to the start of the next. */
    public int stride;
    /** Array index of pixel (0, 0). */
    public int startIndex;
    /** The pixel type and the number of bands. */
    public PixelInfo info;

    /** Array index of pixel (x, y), for images with one sample per pixel in each array. */
    public int index(int x, int y) {
        return startIndex + y * stride + x;
    }
}
