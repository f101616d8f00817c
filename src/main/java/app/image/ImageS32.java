/*
 * Keeps one int per pixel in an array of width * height entries. pixels(Object) swaps in another
 * array, which must be an int array or the cast throws.
 */
package app.image;

import images.IntImage;

/** A single band image of 32-bit integer samples. */
public class ImageS32 extends IntImage {
    public int[] data;

    public ImageS32(int width, int height) {
        super(width, height);
        data = new int[width * height];
    }

    @Override
    public PixelType getDataType() {
        return PixelType.S32;
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        this.data = (int[]) data;
    }
}
