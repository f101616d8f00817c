package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapters.ConferenceAdapter;
import app.core.UserApi;
import app.sync.EncryptedPrefs;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.LoginActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** Job 4, log in: the login screen posts the credentials to the stand-in, keeps its tokens and fetches the user. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends EventTestBase {
    /** Opens the login screen of the event open now, as its "log in" entries do. */
    static LoginActivity openLogin() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), LoginActivity.class).putExtra("showBack", true)
                .putExtra("conference", MKApp.instance.getGroupRepository().getActiveConferenceCached());
        return Robolectric.buildActivity(LoginActivity.class, open).setup().get();
    }

    /** Types the credentials into the login form, accepts the event rules when asked, and submits. */
    static void submit(LoginActivity login, String email, String password) {
        waitFor("the login form", () -> login.findViewById(R.id.input_contact) != null);
        ((EditText) login.findViewById(R.id.input_contact)).setText(email);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        CheckBox rules = login.findViewById(R.id.checkbox_privacy);
        if (rules.isShown()) {
            rules.setChecked(true);
        }
        login.findViewById(R.id.button_submit).performClick();
    }

    /** Logs the user in through the login screen (call after openEvent()); returns the screen, which restarts the app next. */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity login = openLogin();
        submit(login, email, password);
        waitFor(email + " logged in", UserApi::isLoggedIn);
        return login;
    }

    /** The message dialog shown by the activity, waited for. */
    static AlertDialog messageDialog(FragmentActivity in, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        waitFor("the dialog " + tag, () -> (found[0] = (DialogFragment) in.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getDialog() != null && found[0].getDialog().isShowing());
        return (AlertDialog) found[0].getDialog();
    }

    @Test
    public void loginRequiredEventOpensAfterLogin() {
        // The group's second event is for members only: the switcher asks to agree and for the password.
        MKApp.instance.getGroupRepository().fetchConferenceGroup("EXPO2027", null);
        waitFor("the group's events", () -> MKApp.instance.getGroupRepository().getConferencesForGroup("EXPO2027").size() == 2);
        MKApp.instance.getGroupRepository().setActiveGroup("EXPO2027");
        EventSwitcherActivity switcher = Robolectric.buildActivity(EventSwitcherActivity.class).setup().get();
        RecyclerView[] events = new RecyclerView[1];
        waitFor("the event list", () -> (events[0] = find(switcher.getWindow().getDecorView())) != null);
        events[0].scrollToPosition(1);
        clickText(switcher, "Members' Summit 2027");
        findText(messageDialog(switcher, "MessageDialog").getWindow().getDecorView(), "I am a member", true).performClick();
        AlertDialog password = messageDialog(switcher, "DialogInput");
        ((EditText) password.findViewById(R.id.dialog_input)).setText("members");
        password.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The splash sends the user to the login screen.
        Intent next = nextStarted(switcher);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        next = nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        submit(login, "anna@example.com", "anna123");

        // The tokens and the user are kept, and the splash now opens the event.
        next = nextStarted(login);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertNotEquals("", new EncryptedPrefs("global", true).getString("accessToken", ""));
        assertEquals("anna", UserApi.getProfile().nick);
        splash = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
        next = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor("the event's menu", () -> findText(main.getWindow().getDecorView(), "Agenda", false) != null);
    }

    @Test
    public void wrongPasswordIsRefused() {
        openEvent();
        LoginActivity login = openLogin();
        submit(login, "anna@example.com", "wrong");
        String refused = login.getString(R.string.login_createEntry_invalidEmail);
        waitFor("the refusal", () -> findText(login.getWindow().getDecorView(), refused, false) != null);
        assertFalse(UserApi.isLoggedIn());
    }

    static RecyclerView find(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ConferenceAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = find(((android.view.ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
