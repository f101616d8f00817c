package app.screens;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.base.BaseActivity;

/**
 * Opens the system Bluetooth settings so that the user can turn Bluetooth on for the card scan,
 * and closes with RESULT_OK when the user comes back; without such a settings screen it closes at
 * once.
 */
public final class BluetoothSettingsActivity extends BaseActivity {
    public ActivityResultLauncher<Intent> settingsLauncher;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            setResult(RESULT_OK);
            finish();
        });
        if (bundle == null) {
            try {
                settingsLauncher.launch(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
            } catch (ActivityNotFoundException e) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
