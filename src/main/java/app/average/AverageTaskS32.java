package app.average;

import app.bands.ChannelTask;
import app.image.ImageS32;
import app.image.Vector32;

/**
 * Averages the bands of an interleaved S32 image into a single band image, one row per accept
 * call. Kind 0 is the two band task and kind 1 the three band one; both read every band of
 * src.
 */
public final class AverageTaskS32 extends ChannelTask {
    public AverageTaskS32(Vector32 src, ImageS32 dst, int kind) {
        super(src, dst, src.numBands, 5);
    }
}
