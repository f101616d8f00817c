/*
 * Keeps one short per pixel in an array of width * height entries; each subclass reports whether
 * samples are signed or unsigned.
 */
package app.image;

import images.IntImage;

/** A single band image of 16-bit samples. */
public abstract class TensorBase16 extends IntImage {
    public short[] data;

    protected TensorBase16(int width, int height) {
        super(width, height);
        data = new short[width * height];
    }

    @Override
    protected Object pixels() {
        return data;
    }

    @Override
    protected void pixels(Object data) {
        this.data = (short[]) data;
    }
}
