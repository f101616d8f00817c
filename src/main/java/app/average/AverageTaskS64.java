package app.average;

import app.bands.ChannelTask;
import app.image.Vector64;
import images.CompositeImage;

/**
 * Averages the bands of an interleaved S64 image into a single band image, one row per accept
 * call. Kind 0 is the two band task and kind 1 the three band one; both read every band of
 * src.
 */
public final class AverageTaskS64 extends ChannelTask {
    public AverageTaskS64(Vector64 src, CompositeImage dst, int kind) {
        super(src, dst, src.numBands, 8);
    }
}
