package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** The app's start: an event code typed on the splash, the event chosen, and its menu from the server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AppTestBase {
    @Test
    public void launcherStartOpensTheAppsOwnGroupsEvent() {
        // The app's built-in group (8862) holds one event, which opens straight away.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void joinsAnEventByCodeAndOpensItsMenu() {
        // The event switcher's "add an event" opens the splash with its code field.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class).putExtra("showInput", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        waitFor("the event code field", () -> splash.findViewById(R.id.event_code_card).isShown());
        ((EditText) splash.findViewById(R.id.event_code_input)).setText("EXPO2027");
        splash.findViewById(R.id.button_open_event).performClick();

        // The group behind the code has two events: the switcher lists them under the group's tab.
        Intent next = nextStarted(splash);
        assertEquals(EventSwitcherActivity.class.getName(), next.getComponent().getClassName());
        EventSwitcherActivity switcher = Robolectric.buildActivity(EventSwitcherActivity.class, next).setup().get();
        clickText(switcher, "Example Events");
        clickText(switcher, "Expo 2027");

        // The splash loads the chosen event's config and data, then opens its menu.
        next = nextStarted(switcher);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        SplashActivity loading = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        next = nextStarted(loading);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the event's menu", () -> findText(main.getWindow().getDecorView(), "Agenda", false) != null);
    }
}
