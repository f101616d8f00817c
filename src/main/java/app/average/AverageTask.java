package app.average;

import app.bands.ChannelTask;
import app.image.RasterBase;
import app.image.TensorOut;

/**
 * Averages the three bands of a planar image into a single band image, one row per accept call.
 * The kind names the band type: 0 F64, 1 S32, 2 U16, 3 S64, 4 S8, 5 F32, 6 S16, 7 U8. The bands
 * given are those of src, which are read through src.
 */
public final class AverageTask extends ChannelTask {
    /** The ChannelTask kind of each band type, by this class's kind. */
    private static final int[] PLANAR_KINDS = {12, 9, 10, 11, 13, 14, 15, 16};

    public AverageTask(TensorOut src, RasterBase dst, RasterBase band0, RasterBase band1, RasterBase band2, int kind) {
        super(src, dst, 3, PLANAR_KINDS[kind]);
    }
}
