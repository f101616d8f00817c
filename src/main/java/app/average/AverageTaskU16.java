package app.average;

import app.bands.ChannelTask;
import app.image.ImageU16;
import app.image.VectorU16;

/**
 * Averages the bands of an interleaved U16 image into a single band image, one row per accept
 * call. Kind 0 is the two band task and kind 1 the three band one; both read every band of
 * src.
 */
public final class AverageTaskU16 extends ChannelTask {
    public AverageTaskU16(VectorU16 src, ImageU16 dst, int kind) {
        super(src, dst, src.numBands, 4);
    }
}
