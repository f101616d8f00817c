package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import app.screens.EventFragment;
import pl.elnobex.mkonferencja.activities.CityGamePointActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/**
 * Job 26: a code scanned in the code hunt scores once and names the interests the user shares
 * with it; scanned again it is refused with a word why; a city game code opens its point.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeGameTest extends EventTestBase {
    @Test
    public void scoresACodeOnceAndOpensACityGamePoint() throws Exception {
        MainActivity main = showMain(openEvent()).get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        main.showEntry(main.findMenuEntry(37), true, false);
        waitFor("the scanner", () -> main.getCurrentFragment() instanceof EventFragment && main.getCurrentFragment().isResumed());
        EventFragment scanner = (EventFragment) main.getCurrentFragment();
        // The camera is not there: the scanner hands the fragment the code it read.
        scanner.handleScanResult("EXPO-BOOTH-B4");
        JSONObject anna = server.data().getJSONArray("users").getJSONObject(3);
        waitFor("the scan on the server", () -> anna.optInt("gamification_points") == 65);
        waitFor("the shared interests", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        String shared = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(shared, shared.contains("construction") && shared.contains("materials") && !shared.contains("energy"));
        ShadowDialog.getLatestDialog().dismiss();

        scanner.handleScanResult("EXPO-BOOTH-B4");
        waitFor("the refusal", () -> findText(main.getWindow().getDecorView(), main.getString(R.string.error_code_already_used), true) != null);
        assertEquals(65, anna.optInt("gamification_points"));

        scanner.handleScanResult("303-OLDTOWN-1");
        Intent[] point = new Intent[1];
        // (The event's banner may open first.)
        waitFor("the point's screen", () -> {
            Intent next = Shadows.shadowOf(main).getNextStartedActivity();
            if (next != null && CityGamePointActivity.class.getName().equals(next.getComponent().getClassName())) {
                point[0] = next;
            }
            return point[0] != null;
        });
        CityGamePointActivity screen = Robolectric.buildActivity(CityGamePointActivity.class, point[0]).setup().get();
        waitFor("the point", () -> findText(screen.getWindow().getDecorView(), "Old Town Hall", true) != null);
    }
}
