/*
 * Opens the event, takes the intent the main screen fires for the banner and builds the banner
 * from it. The test then moves the main looper's clock forward in two steps, so the banner must
 * stay open before its display time is over and close itself once it has passed.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.elnobex.mkonferencja.activities.BannerActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 39, the banner ad the event's config shows when the app comes to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class BannerTest extends EventTestBase {
    @Test
    public void showsTheBannerForItsTimeThenCloses() {
        MainActivity main = showMain(openEvent()).get();
        // The banner is not started for the test: the intent the main screen fired is captured and
        // replayed into a new activity, so the banner gets the same extras the app sent.
        Intent next = nextStarted(main, BannerActivity.class);
        BannerActivity banner = Robolectric.buildActivity(BannerActivity.class, next).setup().get();
        // banner_display_time is 3 s in the stand-in's config.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // After 2 of the 3 seconds the delayed close has not run yet.
        assertFalse(banner.isFinishing());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // 2 + 2 = 4 seconds is past the 3-second display time, so the close has now run.
        assertTrue(banner.isFinishing());
    }
}
