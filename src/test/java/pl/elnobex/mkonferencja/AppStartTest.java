package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UserApi;

import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.LoginActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** The app's start: an event code typed on the splash, the event chosen, and its menu from the server. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends EventTestBase {
    @Test
    public void launcherStartOpensTheAppsOwnGroupsEvent() {
        // The app's built-in group (8862) holds one event, which opens straight away.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // No code form on the way: its field and button stay hidden with their card.
        assertFalse(splash.findViewById(R.id.button_open_event).isShown());
    }

    @Test
    public void joinsAnEventByCodeAndOpensItsMenu() {
        // The event switcher's "add an event" opens the splash with its code field.
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class).putExtra("showInput", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        waitFor("the event code field", () -> splash.findViewById(R.id.event_code_card).isShown());
        type(splash.findViewById(R.id.event_code_input), "EXPO2027");
        tap(splash.findViewById(R.id.button_open_event));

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
        MainActivity main = showMain(next).get();
        waitFor("the event's menu", () -> findText(main.getWindow().getDecorView(), "Agenda", false) != null);
    }

    @Test
    public void sortDialogOrdersTheEvents() throws Exception {
        // Expo took place this year.
        server.data().getJSONArray("conferences").getJSONObject(0).put("startDate", "2026-03-16");
        MKApp.instance.getGroupRepository().fetchConferenceGroup("EXPO2027", null);
        waitFor("the group's events", () -> !MKApp.instance.getGroupRepository().getConferencesForGroup("EXPO2027").isEmpty());
        MKApp.instance.getGroupRepository().setActiveGroup("EXPO2027");
        EventSwitcherActivity switcher = Robolectric.buildActivity(EventSwitcherActivity.class).setup().get();
        // Newest first at the start: the May event above the March one.
        waitFor("the newest first", () -> above(switcher, "Members' Summit 2027", "Expo 2027"));
        tapMenuItem(switcher, R.id.action_sort_order);
        waitFor("the sort dialog", () -> ShadowDialog.getLatestDialog() != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Oldest first");
        waitFor("the oldest first", () -> above(switcher, "Expo 2027", "Members' Summit 2027"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Hide past events");
        waitFor("the past event hidden", () -> findText(switcher.getWindow().getDecorView(), "Expo 2027", true) == null);
        assertNotNull(findText(switcher.getWindow().getDecorView(), "Members' Summit 2027", true));
    }

    /** Whether the first text is shown above the second (which a list may not have laid out, further down). */
    static boolean above(EventSwitcherActivity in, String first, String second) {
        android.view.View one = findText(in.getWindow().getDecorView(), first, true);
        android.view.View two = findText(in.getWindow().getDecorView(), second, true);
        if (one == null || two == null) {
            return one != null;
        }
        int[] a = new int[2];
        int[] b = new int[2];
        one.getLocationOnScreen(a);
        two.getLocationOnScreen(b);
        return a[1] < b[1];
    }

    @Test
    public void loginRequiredEventGoesThroughLogin() {
        MKApp.instance.getGroupRepository().fetchConferenceGroup("EXPO2027", null);
        waitFor("the group's events", () -> !MKApp.instance.getGroupRepository().getConferencesForGroup("EXPO2027").isEmpty());
        MKApp.instance.getGroupRepository().setActiveGroup("EXPO2027");
        EventSwitcherActivity switcher = Robolectric.buildActivity(EventSwitcherActivity.class).setup().get();
        clickText(switcher, "Members' Summit 2027");
        // The event's agreement, then its general password.
        waitFor("the agreement", () -> ShadowDialog.getLatestDialog() != null);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "I am a member");
        waitFor("the password dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input) != null);
        Dialog wrong = ShadowDialog.getLatestDialog();
        LoginTest.assertFieldsNamed(wrong.getWindow().getDecorView());
        assertTrue(LoginTest.hides(wrong.findViewById(R.id.dialog_input)));
        type(wrong.findViewById(R.id.dialog_input), "guests");
        clickText(wrong.getWindow().getDecorView(), "OK");
        waitFor("the server's refusal", () -> findText(switcher.getWindow().getDecorView(), "The password is not valid.", true) != null);
        clickText(switcher, "Members' Summit 2027");
        waitFor("the password dialog again", () -> ShadowDialog.getLatestDialog() != wrong && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_input) != null);
        Dialog password = ShadowDialog.getLatestDialog();
        type(password.findViewById(R.id.dialog_input), "members");
        clickText(password.getWindow().getDecorView(), "OK");

        Intent next = nextStarted(switcher);
        SplashActivity loading = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        next = nextStarted(loading);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        LoginTest.submit(login, "anna@example.com", "anna123");

        // Logged in, the splash opens the event again and goes on to its menu.
        next = nextStarted(login);
        assertTrue(UserApi.isLoggedIn());
        loading = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(loading).getComponent().getClassName());
    }

    @Test
    public void drawerOpensTheSwitcherWhereALoggedInUserLogsOut() {
        Intent event = openEvent();
        LoginTest.logIn("anna@example.com", "anna123");
        MainActivity main = showMain(event).get();
        MainScreenTest.openDrawer(main);
        RecyclerView menu = main.findViewById(R.id.menu_recycler);
        waitFor("the drawer menu", () -> menu.isShown() && menu.getAdapter().getItemCount() > 1);
        // The event section of the drawer (at the top or the bottom, as the event sets): its button names the open event.
        TextView[] button = new TextView[1];
        waitFor("the open event on the section's button", () -> {
            for (int id : new int[] {R.id.login_section_top, R.id.login_section_bottom}) {
                TextView shown = main.findViewById(id).findViewById(R.id.login_button);
                button[0] = shown.isShown() && "Expo 2027".contentEquals(shown.getText()) ? shown : button[0];
            }
            return button[0] != null;
        });
        tap(button[0]);

        Intent next = nextStarted(main, EventSwitcherActivity.class);
        EventSwitcherActivity switcher = Robolectric.buildActivity(EventSwitcherActivity.class, next).setup().get();
        tapMenuItem(switcher, R.id.action_logout);
        waitFor("the question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), switcher.getString(R.string.action_logout));
        waitFor("the logout", () -> !UserApi.isLoggedIn());
    }

    @Test
    public void drawerMarksTheOpenEntryAndThoseNeedingALogin() {
        MainActivity main = showMain(openEvent()).get();
        // The tags dialog's OK opened the notifications: back returns to the default screen, the agenda.
        pressBack(main.getWindow().getDecorView());
        MainScreenTest.openDrawer(main);
        RecyclerView menu = main.findViewById(R.id.menu_recycler);
        waitFor("the drawer menu", () -> menu.isShown() && menu.getAdapter().getItemCount() > 1);
        // The open entry's row shows its stripe; further down, "My badge" shows the mark of an entry that needs a login.
        View stripe = findView(menu, v -> v.getId() == R.id.frame_left && v.getBackground() != null);
        assertTrue(stripe != null && stripe.isShown() && stripe.getHeight() > 0);
        View[] mark = new View[1];
        waitFor("a login mark", () -> {
            mark[0] = findView(menu, v -> v.getId() == R.id.card_arrow && v.isShown());
            if (mark[0] == null) {
                scrollLists(menu);
            }
            return mark[0] != null;
        });
        assertTrue(((ImageView) mark[0]).getDrawable() != null && mark[0].getHeight() > 0);
    }
}
