package app.average;

import app.bands.ChannelTask;
import app.image.ByteRaster;
import app.image.VectorU8;

/**
 * Averages the bands of an interleaved U8 image into a single band image, one row per accept
 * call. Kind 0 is the two band task and kind 1 the three band one; both read every band of
 * src.
 */
public final class AverageTaskU8 extends ChannelTask {
    public AverageTaskU8(VectorU8 src, ByteRaster dst, int kind) {
        super(src, dst, src.numBands, 7);
    }
}
