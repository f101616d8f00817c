/*
 * Takes an address already on the server from the login screen into the register form, then taps
 * Register twice: first with the server up, which refuses the email, then with the server address
 * pointed at a closed port. It checks the message shown each time and that the server's user count
 * did not grow.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.LoginActivity;
import pl.elnobex.mkonferencja.activities.RegisterActivity;

/** Job 6, register: what the user is told when the server refuses the account or cannot be reached. */
@RunWith(RobolectricTestRunner.class)
public class RegisterRefusalTest extends EventTestBase {
    @Test
    public void takenEmailAndNoConnectionAreToldAndNoAccountIsMade() throws Exception {
        openEvent();
        LoginActivity login = LoginTest.openLogin();
        waitFor("the login form", () -> login.findViewById(R.id.input_contact) != null);
        type(login.findViewById(R.id.input_contact), "anna@example.com");
        type(login.findViewById(R.id.input_password), "Other-2027x");
        tap(login.findViewById(R.id.button_action));
        Intent next = nextStarted(login);
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        waitFor("the form", () -> register.findViewById(R.id.register_name) != null);
        type(register.findViewById(R.id.register_name), "Anna");
        type(register.findViewById(R.id.register_surname), "Nowak");
        // Counted before either tap, so the final check catches an account made by either one.
        int users = server.data().optJSONArray("users").length();

        // The server refuses the email (950).
        tap(register.findViewById(R.id.register_button));
        String taken = register.getString(R.string.error_email_taken);
        waitFor("\"" + taken + "\"", () -> findText(register.getWindow().getDecorView(), taken, false) != null);

        // No server to reach.
        System.setProperty("mkonferencja.server", "http://127.0.0.1:" + SplashCodeTest.closedPort());
        // The address property set just above makes this tap's request fail to connect, which the
        // form reports with the generic error instead of the taken-email one.
        tap(register.findViewById(R.id.register_button));
        String generic = register.getString(R.string.error_generic);
        waitFor("\"" + generic + "\"", () -> findText(register.getWindow().getDecorView(), generic, false) != null);
        assertEquals(users, server.data().optJSONArray("users").length());
    }
}
