package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.button.MaterialButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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
        type(login.findViewById(R.id.input_contact), email);
        type(login.findViewById(R.id.input_password), password);
        CheckBox rules = login.findViewById(R.id.checkbox_privacy);
        if (rules.isShown() && !rules.isChecked()) {
            tap(rules);
        }
        tap(login.findViewById(R.id.button_submit));
    }

    /** Logs the user in through the login screen (call after openEvent()); returns the screen, which restarts the app next. */
    public static LoginActivity logIn(String email, String password) {
        LoginActivity login = openLogin();
        submit(login, email, password);
        waitFor(email + " logged in", UserApi::isLoggedIn);
        return login;
    }

    /** Fails on a shown text field that doesn't say what it takes (its hint, shown in or over it). */
    static void assertFieldsNamed(View screen) {
        View blank = findView(screen, v -> v instanceof EditText && v.isShown() && TextUtils.isEmpty(((EditText) v).getHint()));
        assertNull(blank == null ? "" : name(blank) + " has no hint", blank);
    }

    /** Whether the field hides what is typed in it, as a password's does. */
    static boolean hides(View field) {
        return ((EditText) field).getTransformationMethod() instanceof PasswordTransformationMethod;
    }

    /** The message dialog shown by the activity, waited for. */
    static AlertDialog messageDialog(FragmentActivity in, String tag) {
        DialogFragment[] found = new DialogFragment[1];
        waitFor("the dialog " + tag, () -> (found[0] = (DialogFragment) in.getSupportFragmentManager().findFragmentByTag(tag)) != null
                && found[0].getDialog() != null && found[0].getDialog().isShowing());
        return (AlertDialog) found[0].getDialog();
    }

    @Test
    public void logsInAndKeepsTheTokensAndTheUser() {
        openEvent();
        LoginActivity login = openLogin();
        // "Forgot password", whose text takes the accent colour, is a text button: no fill under its text.
        waitFor("the login form", () -> login.findViewById(R.id.button_alternate) != null);
        MaterialButton forgot = login.findViewById(R.id.button_alternate);
        assertEquals(0, Color.alpha(forgot.getBackgroundTintList().getColorForState(forgot.getDrawableState(), -1)));
        // Each field says what it takes and the password is hidden as typed; the event-code field shows only where asked.
        assertFieldsNamed(login.getWindow().getDecorView());
        assertEquals(login.getString(R.string.hint_email), String.valueOf(((EditText) login.findViewById(R.id.input_contact)).getHint()));
        assertTrue(hides(login.findViewById(R.id.input_password)));
        assertFalse(login.findViewById(R.id.input_extra).isShown());
        submit(login, "anna@example.com", "anna123");

        // The tokens and the user are kept, and the app restarts in the event.
        Intent next = nextStarted(login);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(UserApi.isLoggedIn());
        assertNotEquals("", new EncryptedPrefs("global", true).getString("refreshToken", ""));
        assertEquals("anna", UserApi.getProfile().nick);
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

    @Test
    public void wrongEventCodeIsRefused() throws Exception {
        // The group's other event asks for its access code (4242) on the login form.
        server.data().getJSONArray("conferences").getJSONObject(1).put("securityMode", 4).put("securedByCode", false).put("agreementText", "");
        MKApp.instance.getGroupRepository().fetchConferenceGroup("EXPO2027", null);
        waitFor("the group's events", () -> !MKApp.instance.getGroupRepository().getConferencesForGroup("EXPO2027").isEmpty());
        MKApp.instance.getGroupRepository().setActiveGroup("EXPO2027");
        EventSwitcherActivity switcher = Robolectric.buildActivity(EventSwitcherActivity.class).setup().get();
        clickText(switcher, "Members' Summit 2027");
        SplashActivity loading = Robolectric.buildActivity(SplashActivity.class, nextStarted(switcher)).setup().get();
        Intent next = nextStarted(loading);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        waitFor("the code field", () -> login.findViewById(R.id.input_extra) != null && login.findViewById(R.id.input_extra).isShown());
        type(login.findViewById(R.id.input_extra), "1111");
        submit(login, "anna@example.com", "anna123");

        String refused = login.getString(R.string.error_invalid_event_code);
        waitFor("the refusal", () -> findText(login.getWindow().getDecorView(), refused, false) != null);
        assertFalse(new EncryptedPrefs("config_summit2027", false).getBoolean("accessCodeConfirmed", false));
    }

    @Test
    public void wrongPasswordIsRefusedOnTheMenusLoginForm() {
        MainActivity main = showMain(openEvent()).get();
        MainScreenTest.openMenuEntry(main, "Log in");
        waitFor("the login form", () -> main.findViewById(R.id.button_log_in) != null && main.findViewById(R.id.button_log_in).isShown());
        assertFieldsNamed((View) main.findViewById(R.id.button_log_in).getParent());
        assertTrue(hides(main.findViewById(R.id.input_login_password)));
        type(main.findViewById(R.id.input_login_email), "anna@example.com");
        type(main.findViewById(R.id.input_login_password), "wrong");
        tap(main.findViewById(R.id.button_log_in));
        waitFor("the refusal", () -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                main.getString(R.string.password_changed), true) != null);
        assertFalse(UserApi.isLoggedIn());
    }
}
