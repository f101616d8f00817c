/*
 * Checks three pages loaded from the server under Robolectric. The first is the rules, reached
 * from the toolbar's privacy item and rendered in a WebView. The second is the floor plans, shown
 * after a login. The third is a group-only page that first prompts for a login and shows the page
 * once the app has restarted the event through the splash. Robolectric does not launch started
 * activities, so each step builds the next activity by hand from the intent the previous one
 * started, and polls with waitFor because loading is asynchronous.
 */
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

import pl.elnobex.mkonferencja.activities.LoginActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.PrivacyPolicyActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** Job 37: the event's rules, opened from the toolbar, its floor plans (menu type 14) and the group page, loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class StaticPagesTest extends EventTestBase {
    @Test
    public void toolbarOpensTheEventRules() {
        MainActivity main = showMain(openEvent()).get();
        // The agenda's own toolbar items take the bar's place; another screen shows the event's.
        MainScreenTest.openMenuEntry(main, "About the event");
        tapMenuItem(main, R.id.action_privacy);
        // The intent the privacy item produced is checked for its target class, then built into
        // the rules screen.
        Intent next = nextStarted(main);
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        PrivacyPolicyActivity rules = Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
        // The shadow records the last loadDataWithBaseURL call, so the wait reads the HTML handed
        // to the WebView. That value stays null until the page arrives.
        ShadowWebView page = Shadows.shadowOf((WebView) rules.binding.webView);
        waitFor("the rules' text", () -> page.getLastLoadDataWithBaseURL() != null
                && page.getLastLoadDataWithBaseURL().data.contains("By using the app you accept the event rules."));
    }

    @Test
    public void showsTheFloorPlans() {
        // The entry's type (14) is one the menu keeps for logged-in users.
        Intent event = openEvent();
        // The login happens before the main screen is built, so its menu is made for a logged-in
        // user.
        LoginTest.logIn("anna@example.com", "anna123");
        MainActivity main = showMain(event).get();
        MainScreenTest.openMenuEntry(main, "Floor plans");
        waitFor("the first floor's plan", () -> findText(main.getWindow().getDecorView(), "First floor", true) != null);
    }

    @Test
    public void groupPageAsksForALoginThenShowsThePageOfTheUsersGroup() throws Exception {
        // The entry shows page 2, which only the VIP group (Anna's) may see.
        org.json.JSONArray menu = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("config").getJSONArray("menu");
        // The served config is edited before openEvent, so the app loads the changed menu. Every
        // type-30 entry of the first conference is pointed at page id 2.
        for (int i = 0; i < menu.length(); i++) {
            if (menu.getJSONObject(i).getInt("type") == 30) {
                menu.getJSONObject(i).put("ids", new org.json.JSONArray().put(2));
            }
        }
        MainActivity main = showMain(openEvent()).get();
        MainScreenTest.openMenuEntry(main, "For your group");
        // Without a login the entry opens a DialogFragment tagged DialogLoginRequired instead of
        // the page. Tapping its text starts LoginActivity.
        waitFor("the login prompt", () -> main.getSupportFragmentManager().findFragmentByTag("DialogLoginRequired") != null);
        android.app.Dialog prompt = ((androidx.fragment.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("DialogLoginRequired")).getDialog();
        clickText(prompt.getWindow().getDecorView(), "Log in to use this feature");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, nextStarted(main)).setup().get();
        LoginTest.submit(login, "anna@example.com", "anna123");
        // Logged in, the app starts the event again.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, nextStarted(login)).setup().get();
        // The splash's next intent leads to a new MainActivity that now has the login, and the
        // entry is opened again on it.
        MainActivity again = showMain(nextStarted(splash)).get();
        MainScreenTest.openMenuEntry(again, "For your group");
        waitFor("the group's page", () -> findText(again.getWindow().getDecorView(), "VIP lounge on the first floor.", true) != null);
    }
}
