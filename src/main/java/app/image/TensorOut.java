package app.image;

import images.ImageSize;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

/**
 * A planar image: one single band image per band, all of one class and one layout, so an index
 * from index(x, y) reads the same pixel in every band.
 */
public class TensorOut extends ImageSize {
    public final Class<? extends RasterBase> bandType;
    /** An array of bandType itself, so it can be cast to an array of that class. */
    public RasterBase[] bands;

    public TensorOut(Class<? extends RasterBase> bandType, int width, int height, int numBands) {
        this.bandType = bandType;
        this.width = width;
        this.height = height;
        this.stride = width;
        this.bands = (RasterBase[]) Array.newInstance(bandType, numBands);
        try {
            Constructor<? extends RasterBase> constructor = bandType.getConstructor(int.class, int.class);
            for (int i = 0; i < numBands; i++) {
                bands[i] = constructor.newInstance(width, height);
            }
            this.info = PixelInfo.of(numBands, constructor.newInstance(0, 0).getDataType());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't create bands of " + bandType.getSimpleName(), e);
        }
    }

    public RasterBase getBand(int band) {
        return bands[band];
    }

    /** Takes the band images of src as its own, so both images then share their pixels. */
    public void setBands(TensorOut src) {
        bands = src.bands.clone();
        width = src.width;
        height = src.height;
        stride = src.stride;
        startIndex = src.startIndex;
        info = src.info;
    }
}
