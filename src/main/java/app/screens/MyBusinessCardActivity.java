/*
 * Builds the screen in onCreate from a single ImageView, the menu from one item with id 1 that
 * onOptionsItemSelected matches, and up navigation that finishes the activity.
 */
package app.screens;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;

import java.util.Hashtable;

import app.base.BaseActivity;
import app.core.UserApi;
import app.qr.QrCodeEncoder;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.BusinessCardActivity;

/**
 * Shows the user's own business card as the QR code that others read to exchange cards; the menu
 * item opens the card form (BusinessCardActivity). The screen closes with RESULT_OK.
 */
public final class MyBusinessCardActivity extends BaseActivity {
    public ImageView qrView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        qrView = new ImageView(this);
        qrView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(qrView);
        String code = UserApi.getBusinessCardQrCode();
        // With a null or empty code no bitmap is encoded, and the view stays blank.
        if (code != null && !code.isEmpty()) {
            Hashtable hints = new Hashtable();
            // The UTF-8 hint makes the encoder write any non-ASCII characters of the code as
            // UTF-8.
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            Bitmap bitmap = QrCodeEncoder.encode(code, BarcodeFormat.QR_CODE, hints);
            qrView.setImageBitmap(bitmap);
        }
        // The result is set before the user does anything, so the caller gets RESULT_OK whether
        // the screen is left by up or by back.
        setResult(RESULT_OK);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Item id 1 is the id that onOptionsItemSelected checks, so changing one means changing
        // the other.
        menu.add(0, 1, 0, R.string.meeting_edit);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 1) {
            startActivity(new Intent(this, BusinessCardActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
