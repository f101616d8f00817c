/*
 * Keeps the pixels in one byte array of width * height entries; each subclass decides whether
 * samples read as signed or unsigned.
 */
package app.image;

import images.IntImage;

/** A single band image of 8-bit samples. */
public abstract class GrayRaster extends IntImage {
    public byte[] data;

    protected GrayRaster(int width, int height) {
        super(width, height);
        data = new byte[width * height];
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        // Any value that is not a byte array makes this cast throw.
        this.data = (byte[]) data;
    }
}
