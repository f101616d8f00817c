package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import app.sync.EncryptedPrefs;
import app.util.AppHelpers;
import pl.elnobex.mkonferencja.activities.LockScreenActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 40, the lock-screen PIN an event can require: set on the first start, asked again when the app comes back. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest extends EventTestBase {
    @Test
    public void eventWithRequirePinAsksForANewPinAndAgainOnReturn() throws Exception {
        server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("config").put("requirePin", true);
        Intent main = openEvent();
        ActivityController<MainActivity> event = showMain(main);

        // The app puts the lock screen over the event; a first PIN is typed twice.
        ActivityController<LockScreenActivity> lock = Robolectric.buildActivity(LockScreenActivity.class, lockStarted()).setup();
        LockScreenActivity screen = lock.get();
        LoginTest.assertFieldsNamed(screen.getWindow().getDecorView());
        assertTrue(LoginTest.hides(screen.findViewById(R.id.input_pin)) && LoginTest.hides(screen.findViewById(R.id.input_pin_confirm)));
        type(screen.findViewById(R.id.input_pin), "2468");
        type(screen.findViewById(R.id.input_pin_confirm), "2468");
        tap(screen.findViewById(R.id.button_unlock));

        waitFor("the lock screen closed", screen::isFinishing);
        EncryptedPrefs prefs = new EncryptedPrefs("publicConfig", false);
        assertEquals(AppHelpers.sha512Hex("2468" + prefs.getString("salt", "")), prefs.getString("pin", ""));

        // The user leaves the app (Android tells the app's process watcher) and comes back: the lock screen is there again.
        lock.pause().stop().destroy();
        event.pause().stop();
        MKApp.instance.lifecycleObserver.onStop(ProcessLifecycleOwner.get());
        event.restart().resume();
        lockStarted();
    }

    /** The lock screen the app starts, waited for. */
    private static Intent lockStarted() {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] lock = new Intent[1];
        waitFor("the lock screen", () -> (lock[0] = Shadows.shadowOf(app).getNextStartedActivity()) != null
                && LockScreenActivity.class.getName().equals(lock[0].getComponent().getClassName()));
        return lock[0];
    }
}
