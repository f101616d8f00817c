package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.PrivacyPolicyActivity;

/** Job 37: the event's rules, opened from the toolbar, and its floor plans (menu type 14), loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest extends EventTestBase {
    @Test
    public void toolbarOpensTheEventRules() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        Shadows.shadowOf(main).clickMenuItem(R.id.action_privacy);
        Intent next = nextStarted(main);
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyPolicyActivity rules = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        ShadowWebView page = Shadows.shadowOf((WebView) rules.binding.webView);
        waitFor("the rules' text", () -> page.getLastLoadDataWithBaseURL() != null
                && page.getLastLoadDataWithBaseURL().data.contains("By using the app you accept the event rules."));
    }

    @Test
    public void showsTheFloorPlans() {
        // The entry's type (14) is one the menu keeps for logged-in users.
        Intent event = openEvent();
        LoginTest.logIn("anna@example.com", "anna123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, event).setup().get();
        MainScreenTest.openMenuEntry(main, "Floor plans");
        waitFor("the first floor's plan", () -> findText(main.getWindow().getDecorView(), "First floor", true) != null);
    }
}
