package app.average;

import app.bands.ChannelTask;
import app.image.ImageS16;
import app.image.VectorS16;

/**
 * Averages the bands of an interleaved S16 image into a single band image, one row per accept
 * call. Kind 0 is the two band task and kind 1 the three band one; both read every band of
 * src.
 */
public final class AverageTaskS16 extends ChannelTask {
    public AverageTaskS16(VectorS16 src, ImageS16 dst, int kind) {
        super(src, dst, src.numBands, 6);
    }
}
