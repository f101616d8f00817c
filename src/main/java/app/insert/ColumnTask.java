/*
 * Copies one row of a single-band raster into one band of an interleaved Plane, taking the row
 * index as accept's argument. accept finds the source start from the row, the destination start
 * with Offsets.offset and a stop index from Outlines.endIndex. It then copies sample by sample,
 * moving the destination by step and the source by one. The kind field picks which array types
 * both images are cast to.
 */
package app.insert;

import app.image.GrayRaster;
import app.image.ImageS32;
import app.image.MatrixOutU;
import app.image.Plane;
import app.image.RasterBase;
import app.image.TensorBase16;
import app.image.Vector32;
import app.image.Vector64;
import app.image.VectorD;
import app.image.VectorF;
import app.image.VectorOut;
import app.math.Offsets;
import app.outline.Outlines;
import images.CompositeImage;
import images.DoubleImage;
import images.FloatImage;

import java.util.function.IntConsumer;

/**
 * Copies one row of the single band image src into band band of the interleaved image dst, whose
 * pixels are step samples apart. The kind names the sample type: 0 F64, 1 F32, 2 S32, 3 S64,
 * 4 16-bit, 5 8-bit.
 */
public final class ColumnTask implements IntConsumer {
    public final RasterBase src;
    public final Plane dst;
    public final int band;
    public final int step;
    public final int kind;

    public ColumnTask(RasterBase src, Plane dst, int band, int step, int kind) {
        this.src = src;
        this.dst = dst;
        this.band = band;
        this.step = step;
        this.kind = kind;
    }

    @Override
    public void accept(int row) {
        // The row's source samples begin at startIndex plus row × stride and are read one after
        // another.
        int i = src.stride * row + src.startIndex;
        // Offsets.offset gives start + row × stride + band, so row 2, stride 30, start 0, band 1
        // gives 61.
        int o = Offsets.offset(row, dst.stride, dst.startIndex, band);
        // The loops stop before this index, so it and step alone decide how many samples are
        // copied.
        int end = Outlines.endIndex(dst.width, step, o, band);
        // kind must match both runtime types, or the casts below throw ClassCastException.
        switch (kind) {
            case 0: {
                double[] in = ((DoubleImage) src).data;
                double[] out = ((VectorD) dst).data;
                // With o starting at 61 and step 3, writes land at 61, 64, 67 while i moves by
                // one.
                for (; o < end; o += step) {
                    out[o] = in[i++];
                }
                break;
            }
            case 1: {
                float[] in = ((FloatImage) src).data;
                float[] out = ((VectorF) dst).data;
                for (; o < end; o += step) {
                    out[o] = in[i++];
                }
                break;
            }
            case 2: {
                int[] in = ((ImageS32) src).data;
                int[] out = ((Vector32) dst).data;
                for (; o < end; o += step) {
                    out[o] = in[i++];
                }
                break;
            }
            case 3: {
                long[] in = ((CompositeImage) src).data;
                long[] out = ((Vector64) dst).data;
                for (; o < end; o += step) {
                    out[o] = in[i++];
                }
                break;
            }
            // Raw shorts are copied unchanged, so signed and unsigned 16-bit images share this
            // branch.
            case 4: {
                short[] in = ((TensorBase16) src).data;
                short[] out = ((MatrixOutU) dst).data;
                for (; o < end; o += step) {
                    out[o] = in[i++];
                }
                break;
            }
            // Raw bytes are copied unchanged, so signed and unsigned 8-bit images share this
            // branch.
            case 5: {
                byte[] in = ((GrayRaster) src).data;
                byte[] out = ((VectorOut) dst).data;
                for (; o < end; o += step) {
                    out[o] = in[i++];
                }
                break;
            }
            default:
                // A kind outside 0 to 5 throws here, before any sample is copied.
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
