/*
 * Computes, for one image row per call, the mean of each pixel's band samples and stores it in a
 * single band destination row. The kind chooses both the element type and whether the source is
 * interleaved (a pixel's samples adjacent in one array) or planar (one array per band, all read at
 * one shared index). An instance can be handed to anything that feeds row numbers to an
 * IntConsumer. Each call reads only row y of the source and writes only src.width entries starting
 * at dst.index(0, y), keeping no state between calls beyond its final fields.
 */
package app.bands;

import app.image.ByteRaster;
import app.image.ImageS16;
import app.image.ImageS32;
import app.image.ImageS8;
import app.image.ImageU16;
import app.image.MatrixOutU;
import app.image.RasterBase;
import app.image.TensorOut;
import app.image.Vector32;
import app.image.Vector64;
import app.image.VectorD;
import app.image.VectorF;
import app.image.VectorOut;
import images.CompositeImage;
import images.DoubleImage;
import images.FloatImage;
import images.ImageSize;

import java.util.function.IntConsumer;

/**
 * Averages the bands of one row of src into the single band image dst, for the row given to
 * accept. Kinds 1 to 8 read an interleaved source (F32, F64, S8, U16, S32, S16, U8, S64), kinds 9
 * to 16 a planar one (S32, U16, S64, F64, S8, F32, S16, U8). Unsigned samples are read as
 * unsigned; integer averages are truncated.
 */
public class ChannelTask implements IntConsumer {
    /**
     * Supplies width and index(x, y) for the source. Its runtime class must match what the chosen
     * kind casts it to (VectorF for kind 1, TensorOut for kinds 9 to 16, and so on), or accept
     * throws ClassCastException.
     */
    public final ImageSize src;
    /**
     * The single band output, located by its own index(0, y), so its row layout need not equal the
     * source's.
     */
    public final RasterBase dst;
    /**
     * The divisor and the per-pixel sample count, taken as given rather than read from src; the
     * AverageTask subclasses pass src.numBands. For planar kinds it is how many entries of bands
     * are read.
     */
    public final int numBands;
    /**
     * Selects the switch case in accept; any value outside 1 to 16 makes every call throw
     * IllegalStateException.
     */
    public final int kind;

    /**
     * Stores its arguments without checking them, so a type or band mismatch shows up only when
     * accept runs.
     */
    public ChannelTask(ImageSize src, RasterBase dst, int numBands, int kind) {
        this.src = src;
        this.dst = dst;
        this.numBands = numBands;
        this.kind = kind;
    }

    @Override
    public void accept(int y) {
        // i starts at the first sample of row y. Interleaved kinds move it numBands steps per
        // pixel; planar kinds move it one step and use it as the same offset in every band array.
        int i = src.index(0, y);
        int o = dst.index(0, y);
        // The row length comes from src, so dst needs at least src.width entries from o onward.
        int end = o + src.width;
        switch (kind) {
            // Sums in float, so rounding accumulates in float precision. With numBands 0 nothing
            // is added and 0f / 0 gives NaN for each pixel instead of throwing.
            case 1: {
                float[] in = ((VectorF) src).data;
                float[] out = ((FloatImage) dst).data;
                while (o < end) {
                    float total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += in[i++];
                    }
                    out[o++] = (total / numBands);
                }
                break;
            }
            case 2: {
                double[] in = ((VectorD) src).data;
                double[] out = ((DoubleImage) dst).data;
                while (o < end) {
                    double total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += in[i++];
                    }
                    out[o++] = (total / numBands);
                }
                break;
            }
            // Signed bytes widen to int with their sign, and Java integer division truncates
            // toward zero: bands -3 and -4 sum to -7, and -7 / 2 gives -3. A mean of byte-range
            // values stays in byte range, so the cast back keeps it.
            case 3: {
                byte[] in = ((VectorOut) src).data;
                byte[] out = ((ImageS8) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += in[i++];
                    }
                    out[o++] = (byte) (total / numBands);
                }
                break;
            }
            // The 0xffff mask reads each sample as 0 to 65535. Samples 65535 and 1 give 65536 / 2
            // = 32768, stored as the short -32768, whose bits read back as 32768 once masked.
            // Integer kinds divide as int, so numBands 0 throws ArithmeticException.
            case 4: {
                short[] in = ((MatrixOutU) src).data;
                short[] out = ((ImageU16) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += in[i++] & 0xffff;
                    }
                    out[o++] = (short) (total / numBands);
                }
                break;
            }
            case 5: {
                int[] in = ((Vector32) src).data;
                int[] out = ((ImageS32) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += in[i++];
                    }
                    out[o++] = (total / numBands);
                }
                break;
            }
            case 6: {
                short[] in = ((MatrixOutU) src).data;
                short[] out = ((ImageS16) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += in[i++];
                    }
                    out[o++] = (short) (total / numBands);
                }
                break;
            }
            // Read unsigned, bands 200, 100 and 50 sum to 350, and 350 / 3 = 116 is stored as byte
            // 116. Without the mask, 200 would be read as -56.
            case 7: {
                byte[] in = ((VectorOut) src).data;
                byte[] out = ((ByteRaster) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += in[i++] & 0xff;
                    }
                    out[o++] = (byte) (total / numBands);
                }
                break;
            }
            case 8: {
                long[] in = ((Vector64) src).data;
                long[] out = ((CompositeImage) dst).data;
                while (o < end) {
                    long total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += in[i++];
                    }
                    out[o++] = (total / numBands);
                }
                break;
            }
            // Each band is a separate raster cast to the band element type and read at the same i,
            // so that index must fit every band's layout. i advances once per pixel, after all
            // bands are summed.
            case 9: {
                RasterBase[] bands = ((TensorOut) src).bands;
                int[] out = ((ImageS32) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += ((ImageS32) bands[b]).data[i];
                    }
                    out[o++] = (total / numBands);
                    i++;
                }
                break;
            }
            case 10: {
                RasterBase[] bands = ((TensorOut) src).bands;
                short[] out = ((ImageU16) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += ((ImageU16) bands[b]).data[i] & 0xffff;
                    }
                    out[o++] = (short) (total / numBands);
                    i++;
                }
                break;
            }
            case 11: {
                RasterBase[] bands = ((TensorOut) src).bands;
                long[] out = ((CompositeImage) dst).data;
                while (o < end) {
                    long total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += ((CompositeImage) bands[b]).data[i];
                    }
                    out[o++] = (total / numBands);
                    i++;
                }
                break;
            }
            case 12: {
                RasterBase[] bands = ((TensorOut) src).bands;
                double[] out = ((DoubleImage) dst).data;
                while (o < end) {
                    double total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += ((DoubleImage) bands[b]).data[i];
                    }
                    out[o++] = (total / numBands);
                    i++;
                }
                break;
            }
            case 13: {
                RasterBase[] bands = ((TensorOut) src).bands;
                byte[] out = ((ImageS8) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += ((ImageS8) bands[b]).data[i];
                    }
                    out[o++] = (byte) (total / numBands);
                    i++;
                }
                break;
            }
            case 14: {
                RasterBase[] bands = ((TensorOut) src).bands;
                float[] out = ((FloatImage) dst).data;
                while (o < end) {
                    float total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += ((FloatImage) bands[b]).data[i];
                    }
                    out[o++] = (total / numBands);
                    i++;
                }
                break;
            }
            case 15: {
                RasterBase[] bands = ((TensorOut) src).bands;
                short[] out = ((ImageS16) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += ((ImageS16) bands[b]).data[i];
                    }
                    out[o++] = (short) (total / numBands);
                    i++;
                }
                break;
            }
            case 16: {
                RasterBase[] bands = ((TensorOut) src).bands;
                byte[] out = ((ByteRaster) dst).data;
                while (o < end) {
                    int total = 0;
                    for (int b = 0; b < numBands; b++) {
                        total += ((ByteRaster) bands[b]).data[i] & 0xff;
                    }
                    out[o++] = (byte) (total / numBands);
                    i++;
                }
                break;
            }
            // Reached for any kind outside 1 to 16 after the row indices are computed but before
            // anything is written.
            default:
                throw new IllegalStateException("Unknown kind: " + kind);
        }
    }
}
