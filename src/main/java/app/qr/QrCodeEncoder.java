/*
 * Encodes the contents with ZXing's MultiFormatWriter into a BitMatrix and copies it, module by
 * module, into an ARGB_8888 bitmap: set modules become opaque black and all others opaque white.
 * QR codes are requested at 600 by 600 and every other format at 900 by 300. A WriterException is
 * rethrown as IllegalArgumentException.
 */
package app.qr;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Draws a code as a black-on-white bitmap: a square for QR codes, a wide strip for 1D codes.
 */
public final class QrCodeEncoder {
    private QrCodeEncoder() {
    }

    /** Contents the format cannot hold throw IllegalArgumentException. */
    public static Bitmap encode(String contents, BarcodeFormat format, Map hints) {
        boolean square = format == BarcodeFormat.QR_CODE;
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(contents, format, square ? 600 : 900, square ? 600 : 300, hints);
        } catch (WriterException e) {
            throw new IllegalArgumentException(e);
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // The array is row-major, so pixel (x, y) sits at y * width + x. For example, in a
        // 600-wide matrix, (3, 2) lands at 1203. setPixels reads it back with a stride of width.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
