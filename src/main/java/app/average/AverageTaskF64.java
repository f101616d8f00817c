package app.average;

import app.bands.ChannelTask;
import app.image.VectorD;
import images.DoubleImage;

/**
 * Averages the bands of an interleaved F64 image into a single band image, one row per accept
 * call. Kind 0 is the two band task and kind 1 the three band one; both read every band of
 * src.
 */
public final class AverageTaskF64 extends ChannelTask {
    public AverageTaskF64(VectorD src, DoubleImage dst, int kind) {
        super(src, dst, src.numBands, 2);
    }
}
