package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.UserApi;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.UserActivity;

/** Job 34, the user's own profile: edit it, log out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends EventTestBase {
    UserActivity openProfile() {
        Intent next = openEvent();
        LoginTest.logIn("anna@example.com", "anna123");
        // Her settings (her profile is public) are in before the event's screen shows, which then asks nothing about her profile.
        new UserApi(MKApp.instance).refreshUserConfig(null, true);
        waitFor("Anna's settings", UserApi::isPublicProfile);
        // Back on the event's screen, the user opens the profile from the drawer's settings button.
        MainActivity main = showMain(next).get();
        MainScreenTest.openDrawer(main);
        tap(main.findViewById(R.id.drawer_settings_button));
        UserActivity profile = Robolectric.buildActivity(UserActivity.class, nextStarted(main, UserActivity.class)).setup().get();
        waitFor("the profile form", () -> profile.binding != null && "Build Co".equals(profile.binding.companyInput.getText().toString()));
        return profile;
    }

    @Test
    public void editsTheProfile() throws Exception {
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("config").put("askForPublicProfile", true);
        UserActivity profile = openProfile();
        LoginTest.assertFieldsNamed(profile.getWindow().getDecorView());
        // Anna has no hotel room: the hotel card is gone, and its room line with it.
        assertFalse(profile.binding.hotelRoomText.isShown());
        // A bio is either empty or at least 20 characters long.
        type(profile.binding.aboutInput, "Too short.");
        tap(profile.binding.saveButton);
        waitFor("the bio refused", () -> findText(profile.getWindow().getDecorView(), profile.getString(R.string.error_about_too_long), true) != null);
        type(profile.binding.aboutInput, "Architect of quiet public spaces.");
        type(profile.binding.companyInput, "Fox Ltd");
        type(profile.binding.positionInput, "Architect");
        // The public-profile switch's answer leaves Save shown over the unsaved edits.
        tap(profile.binding.publicProfileButton);
        clickText(LoginTest.messageDialog(profile, "MessageDialog").getWindow().getDecorView(), profile.getString(R.string.action_make_private));
        waitFor("the profile made private", () -> !user("anna@example.com").optBoolean("is_public"));
        waitFor("the switch told", () -> findText(profile.getWindow().getDecorView(), profile.getString(R.string.profile_updated), true) != null);
        assertTrue(profile.binding.saveButton.isShown());
        tap(profile.binding.saveButton);
        waitFor("the profile stored", () -> "Fox Ltd".equals(user("anna@example.com").optString("company")));
        assertEquals("Architect", user("anna@example.com").optString("title"));
        waitFor("the new profile kept", () -> "Fox Ltd".equals(UserApi.getProfile().company));
        waitFor("the save told", () -> findText(profile.getWindow().getDecorView(), "Changes saved.", true) != null);
    }

    @Test
    public void picksTags() {
        UserActivity profile = openProfile();
        // Anna's tags (construction, materials) come with the settings the profile fetches.
        waitFor("the user's tags", () -> profile.binding.tagsCard.isShown() && profile.tags.length() == 2);
        tap(profile.binding.tagsButton);
        androidx.appcompat.app.AlertDialog picker = LoginTest.messageDialog(profile, "Dialog");
        clickText(picker.getWindow().getDecorView(), "#energy");
        tap(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        // Anna had construction (2) and materials (3); energy (1) joins them.
        waitFor("the tags stored", () -> user("anna@example.com").optJSONArray("tags").length() == 3);
        assertEquals("[2,1,3]", user("anna@example.com").optJSONArray("tags").toString());
        waitFor("the new count", () -> profile.binding.tagsCountText.getText().toString().endsWith(": 3"));
    }

    @Test
    public void changesThePasswordFromTheToolbar() {
        // Job 5's change: the dialog asks for the current password first, then the new one, both hidden as typed.
        UserActivity profile = openProfile();
        tapMenuItem(profile, R.id.action_change_password);
        android.view.View form = LoginTest.messageDialog(profile, "DialogPassword").getWindow().getDecorView();
        LoginTest.assertFieldsNamed(form);
        android.widget.EditText current = (android.widget.EditText) findView(form, v -> v instanceof android.widget.EditText);
        android.widget.EditText fresh = (android.widget.EditText) findView(form, v -> v instanceof android.widget.EditText && v != current);
        assertEquals(profile.getString(R.string.hint_current_password), current.getHint().toString());
        assertTrue(LoginTest.hides(current) && LoginTest.hides(fresh));
        type(current, "anna123");
        type(fresh, "N3w-Secret");
        tap(((androidx.appcompat.app.AlertDialog) LoginTest.messageDialog(profile, "DialogPassword")).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor("the new password stored", () -> "N3w-Secret".equals(user("anna@example.com").optString("password")));
    }

    @Test
    public void logsOut() {
        UserActivity profile = openProfile();
        assertEquals("Log out", profile.binding.actionButton.getText().toString());
        tap(profile.binding.actionButton);
        clickText(LoginTest.messageDialog(profile, "MessageDialog").getWindow().getDecorView(), profile.getString(R.string.action_logout));
        waitFor("logged out", () -> !UserApi.isLoggedIn());
        assertEquals("", new app.sync.EncryptedPrefs("global", true).getString("accessToken", ""));
    }

    @Test
    public void deletesTheAccount() {
        UserActivity profile = openProfile();
        while (org.robolectric.Shadows.shadowOf(profile).getNextStartedActivity() != null) {
            // The screens the login started are left behind.
        }
        assertEquals("Delete account", profile.binding.underlinedButton.getText().toString());
        tap(profile.binding.underlinedButton);
        clickText(LoginTest.messageDialog(profile, "MessageDialog").getWindow().getDecorView(), profile.getString(R.string.action_yes));
        waitFor("the account deleted", () -> user("anna@example.com").optBoolean("deleted"));
        // The user is logged out, the stored data cleared, and the app starts again from the splash.
        waitFor("logged out", () -> !UserApi.isLoggedIn());
        assertEquals("", new app.sync.EncryptedPrefs("global", true).getString("accessToken", ""));
        Intent next = nextStarted(profile);
        assertEquals(pl.elnobex.mkonferencja.activities.SplashActivity.class.getName(), next.getComponent().getClassName());
    }
}
