package pl.elnobex.mkonferencja.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.TextureView;
import android.widget.Toast;

import app.base.BaseActivity;
import app.core.ResultCallback;
import app.core.UserApi;
import app.dispatch.SwitchTask;
import app.network.ApiError;
import app.screens.ScreenExtensionsKt;
import app.vibration.CodeReader;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;

/**
 * Reads a QR code through the camera. In mode 1 (the "mode" extra) the code is another
 * participant's business card: the number it ends with goes to meeting/business-card/send.json,
 * and the screen closes with RESULT_OK once the card is exchanged and the cards are stored again
 * (SwitchTask case 14). In any other mode the code is handed back under "code" with RESULT_OK.
 */
public class QRScannerActivity extends BaseActivity {
    public static final int defaultMode = 0;

    public CodeReader reader;
    public int mode;
    public boolean sending;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mode = getIntent().getIntExtra("mode", defaultMode);
        TextureView preview = new TextureView(this);
        setContentView(preview);
        reader = new CodeReader(preview, code -> {
            readCode((String) code);
            return null;
        });
    }

    /**
     * The path after a code is read.
     */
    public final void readCode(String code) {
        if (mode != 1) {
            setResult(RESULT_OK, new Intent().putExtra("code", code));
            finish();
            return;
        }
        if (sending) {
            return;
        }
        if (!UserApi.isLoggedIn()) {
            showLogin();
            return;
        }
        int respondent;
        try {
            // The number that ends the code (the card's link or code) is the participant's.
            respondent = Integer.parseInt(code.trim().replaceFirst("^.*?(\\d+)$", "$1"));
        } catch (NumberFormatException e) {
            showMessage(getString(R.string.en_invalid_response_message));
            return;
        }
        sending = true;
        reader.onMessage(code);
        MKApp.instance.getMeetingRepository().sendBusinessCard(respondent, new ResultCallback() {
            @Override
            public void deliverData(Object data) {
                Toast.makeText(QRScannerActivity.this, R.string.en_card_exchanged_message, Toast.LENGTH_LONG).show();
                // The cards are stored again, with the new one, before the list reads them.
                ScreenExtensionsKt.loadBusinessCards(MKApp.instance.getMeetingRepository(), new SwitchTask(14, QRScannerActivity.this));
            }

            @Override
            public void deliverResult(ApiError error) {
                sending = false;
                showMessage(getString(R.string.en_error_while_saving_card));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        reader.resume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        reader.stop();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            reader.start();
        }
    }
}
