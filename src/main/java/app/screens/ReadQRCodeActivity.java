package app.screens;

import android.os.Bundle;

import pl.elnobex.mkonferencja.activities.QRScannerActivity;

/**
 * BusinessCardFragment's "read QR code" screen: the code scanner in its business-card mode, which
 * exchanges cards with the participant whose code is read.
 */
public final class ReadQRCodeActivity extends QRScannerActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        getIntent().putExtra("mode", 1);
        super.onCreate(bundle);
    }
}
