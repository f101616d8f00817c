/*
 * Exchanges cards over Bluetooth LE only while the screen is in the foreground. onResume checks
 * the permissions for the platform level and then either calls start or, once per instance,
 * requests them; the launcher calls start if every permission was granted. start advertises the
 * signed-in user's id as four big-endian bytes of service data and begins an unfiltered scan.
 * onPause calls stop, which ends both and clears the references so the next onResume can start
 * again. Each scan result carrying at least four bytes of that service data becomes an id for
 * onCardFound, which sends each id at most once per instance.
 */
package app.screens;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelUuid;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Map;

import app.base.BaseActivity;
import app.core.ResultCallback;
import app.core.UserApi;
import app.network.ApiError;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.model.CurrentUser;

/**
 * Exchanges business cards with people nearby over Bluetooth LE: the screen advertises the user's
 * id as the data of the card service and scans for others doing the same. Each id found goes to
 * meeting/business-card/send.json (onCardFound). Without Bluetooth the screen stays open and
 * finds nothing.
 */
public final class ScanCardActivity extends BaseActivity {
    /**
     * Used as the service-data key both when advertising and when reading scan results; results
     * without data under this UUID are ignored.
     */
    public static final ParcelUuid CARD_SERVICE = ParcelUuid.fromString("6d6b6e66-0001-4a6f-8b1e-627573636172");

    /**
     * Ids already sent during this activity instance; stop does not clear it, so pausing and
     * resuming does not resend.
     */
    public final HashSet<Integer> exchanged = new HashSet<>();
    public ActivityResultLauncher<String[]> permissionLauncher;
    /**
     * Keeps the request to one per instance; a denial would otherwise trigger a new request on
     * every onResume that follows the dialog.
     */
    public boolean permissionAsked;
    /**
     * Non-null only while a session runs; start uses it to avoid starting twice.
     */
    public BluetoothLeScanner scanner;
    public BluetoothLeAdvertiser advertiser;

    public final ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            ScanRecord record = result.getScanRecord();
            byte[] data = record != null ? record.getServiceData(CARD_SERVICE) : null;
            // Fewer than four bytes cannot hold an id, and extra bytes are ignored. ByteBuffer
            // reads big-endian, matching putInt on the sender: bytes 00 00 01 2C give 300.
            if (data != null && data.length >= 4) {
                onCardFound(ByteBuffer.wrap(data).getInt());
            }
        }
    };

    /**
     * It overrides nothing; stopAdvertising identifies the advertisement by this same instance, as
     * stopScan does with scanCallback.
     */
    public final AdvertiseCallback advertiseCallback = new AdvertiseCallback() {
    };

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        TextView waiting = new TextView(this);
        waiting.setGravity(Gravity.CENTER);
        // This text is the screen's only content for its whole life.
        waiting.setText(R.string.turned_off_sensor_and_bluetooth);
        setContentView(waiting);
        // An empty result map also passes the loop and reaches start, whose own checks and
        // SecurityException catch then apply.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), granted -> {
            for (Map.Entry<String, Boolean> entry : granted.entrySet()) {
                if (!entry.getValue()) {
                    return;
                }
            }
            start();
        });
    }

    public final String[] permissions() {
        // From API 31 the Bluetooth permissions are split into scan, advertise and connect; before
        // that, LE scanning requires fine location.
        if (Build.VERSION.SDK_INT >= 31) {
            return new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_CONNECT};
        }
        return new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    }

    @Override
    public final void onResume() {
        super.onResume();
        boolean granted = true;
        for (String permission : permissions()) {
            // The &= keeps the result false once any permission is missing.
            granted &= ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            start();
        } else if (!permissionAsked) {
            permissionAsked = true;
            permissionLauncher.launch(permissions());
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        stop();
    }

    public final void start() {
        BluetoothManager manager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        CurrentUser user = UserApi.getProfile();
        // A user of null means there is no id to advertise, and a non-null scanner means a session
        // is already running, so a repeated onResume is a no-op.
        if (adapter == null || !adapter.isEnabled() || user == null || scanner != null) {
            return;
        }
        try {
            advertiser = adapter.getBluetoothLeAdvertiser();
            if (advertiser != null) {
                // Not connectable: peers only need to read the service data.
                advertiser.startAdvertising(new AdvertiseSettings.Builder().setConnectable(false).build(),
                        new AdvertiseData.Builder().addServiceData(CARD_SERVICE, ByteBuffer.allocate(4).putInt(user.id).array()).build(),
                        advertiseCallback);
            }
            // Scanning starts even when the device cannot advertise (advertiser null), so others
            // can still be found.
            scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.startScan(scanCallback);
            }
        } catch (SecurityException e) {
            // A permission revoked between the check and the call lands here; stop undoes whatever
            // part had started.
            stop();
        }
    }

    public final void stop() {
        try {
            if (scanner != null) {
                scanner.stopScan(scanCallback);
            }
            if (advertiser != null) {
                advertiser.stopAdvertising(advertiseCallback);
            }
        } catch (SecurityException | IllegalStateException e) {
            // Bluetooth went off meanwhile.
        }
        // Cleared even when stopping threw, so start's guard lets the next onResume start again.
        scanner = null;
        advertiser = null;
    }

    /**
     * The path after a card is found: the participant's card is exchanged once per visit.
     */
    public final void onCardFound(int participantId) {
        // add returns false for an id seen before, so a peer that keeps advertising yields many
        // scan results but only one request.
        if (!exchanged.add(participantId)) {
            return;
        }
        MKApp.instance.getMeetingRepository().sendBusinessCard(participantId, new ResultCallback() {
            @Override
            public void deliverData(Object data) {
                // Tells the opening screen that at least one exchange succeeded; later successes
                // just set the same result again.
                setResult(RESULT_OK);
                Toast.makeText(ScanCardActivity.this, R.string.en_card_exchanged_message, Toast.LENGTH_SHORT).show();
                // The cards are stored again, with the new one, for the list this screen returns to.
                ScreenExtensionsKt.loadBusinessCards(MKApp.instance.getMeetingRepository(), () -> kotlin.Unit.INSTANCE);
            }

            @Override
            public void deliverResult(ApiError error) {
                // Not retried during this visit (for example a card exchanged before).
            }
        });
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up simply finishes, returning to the screen that opened this one.
        finish();
        return true;
    }
}
