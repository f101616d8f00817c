package app.average;

import app.bands.ChannelTask;
import app.image.ImageS8;
import app.image.VectorS8;

/**
 * Averages the bands of an interleaved S8 image into a single band image, one row per accept
 * call. Kind 0 is the two band task and kind 1 the three band one; both read every band of
 * src.
 */
public final class AverageTaskS8 extends ChannelTask {
    public AverageTaskS8(VectorS8 src, ImageS8 dst, int kind) {
        super(src, dst, src.numBands, 3);
    }
}
