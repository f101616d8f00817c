package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.screens.EventFragment;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 26: a code scanned in the code hunt is sent to the server, which scores it for the user. */
@RunWith(RobolectricTestRunner.class)
public class QrCodeGameTest extends EventTestBase {
    @Test
    public void sendsAScannedCodeAndTheUserScores() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        main.showEntry(main.findMenuEntry(37), true, false);
        waitFor("the scanner", () -> main.getCurrentFragment() instanceof EventFragment && main.getCurrentFragment().isResumed());
        // The camera is not there: the scanner hands the fragment the code it read.
        ((EventFragment) main.getCurrentFragment()).handleScanResult("EXPO-BOOTH-B4");
        JSONObject anna = server.data().getJSONArray("users").getJSONObject(3);
        waitFor("the scan on the server", () -> anna.optInt("gamification_points") == 65);
        assertEquals("[4]", server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("state").getJSONObject("qrScans").getJSONArray("EXPO-BOOTH-B4").toString());
    }
}
