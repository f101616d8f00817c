/*
 * Encodes qrCode as a QR bitmap with QrCodeEncoder, using the UTF-8 character set, and shows it in
 * an image view inside a dialog with only an OK button. A null or empty code skips encoding and
 * leaves the image empty.
 */
package app.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.Hashtable;

import app.qr.QrCodeEncoder;
import app.ui2.EmptyMarker;

/**
 * Shows the user's business-card code (qrCode) as a QR code for others to read.
 */
public final class BusinessCardQrDialogFragment extends DialogFragment {
    public static final EmptyMarker Companion = new EmptyMarker();

    public String qrCode;

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        ImageView image = new ImageView(requireContext());
        // Adjusting the bounds keeps the bitmap's aspect ratio when the view is resized.
        image.setAdjustViewBounds(true);
        if (qrCode != null && !qrCode.isEmpty()) {
            Hashtable hints = new Hashtable();
            // This hint makes the encoder write the text as UTF-8 bytes, so characters outside
            // ASCII are encoded the same way on every device.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            image.setImageBitmap(QrCodeEncoder.encode(qrCode, BarcodeFormat.QR_CODE, hints));
        }
        return new AlertDialog.Builder(requireContext())
                .setView(image)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
