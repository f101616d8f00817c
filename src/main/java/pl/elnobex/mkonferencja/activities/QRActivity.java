/*
 * Shows a camera preview on a bare TextureView and lets CodeReader scan it. The reader's lifetime
 * follows the activity: it is resumed in onResume, stopped in onPause, and started again once the
 * camera permission is granted.
 */
package pl.elnobex.mkonferencja.activities;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.TextureView;

import app.base.BaseActivity;
import app.dispatch2.ActionHandler;
import app.vibration.CodeReader;

/**
 * Reads an event code from a QR code through the camera and hands it back under "code" with
 * RESULT_OK (ActionHandler case 12).
 */
public final class QRActivity extends BaseActivity {
    public static final int defaultMode = 0;

    public CodeReader reader;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        TextureView preview = new TextureView(this);
        setContentView(preview);
        // The reader is bound to the preview view before any lifecycle callback uses it.
        reader = new CodeReader(preview, new ActionHandler(12, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the foreground resumes the reader, paired with stop in onPause.
        reader.resume(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        reader.stop();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked. An empty array, as when the request is interrupted, or
        // a denial leaves the reader unstarted.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            reader.start();
        }
    }
}
