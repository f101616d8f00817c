package app.average;

import app.bands.ChannelTask;
import app.image.VectorF;
import images.FloatImage;

/**
 * Averages the bands of an interleaved F32 image into a single band image, one row per accept
 * call. Kind 1 is the two band task and kind 0 the three band one; both read every band of
 * src.
 */
public final class AverageTaskF32 extends ChannelTask {
    public AverageTaskF32(VectorF src, FloatImage dst, int kind) {
        super(src, dst, src.numBands, 1);
    }
}
