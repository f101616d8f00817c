/*
 * Robolectric test of the forgotten-password path: it types the user's mail into the login form,
 * taps the alternate button, fills the dialog that follows with the new password twice and the
 * mailed code, and confirms. It then checks that the test server stored the new password and that
 * logging in with it succeeds. The code is read from the server's received passwordResets only
 * after the dialog shows, and the first entry there is taken.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.MessageDialogFragment;
import pl.elnobex.mkonferencja.activities.LoginActivity;

/** Job 5, reset or change a password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends EventTestBase {
    @Test
    public void resetsAForgottenPasswordWithTheMailedCode() {
        openEvent();
        LoginActivity login = LoginTest.openLogin();
        waitFor("the login form", () -> login.findViewById(R.id.input_contact) != null);
        type(login.findViewById(R.id.input_contact), "anna@example.com");
        tap(login.findViewById(R.id.button_alternate));

        // The server mails a code; the dialog takes the new password twice and the code.
        MessageDialogFragment[] found = new MessageDialogFragment[1];
        // This polls until the fragment tagged "Dialog" is a MessageDialogFragment whose dialog
        // exists. The one-element array carries that fragment out of the lambda.
        waitFor("the new password dialog", () -> login.getSupportFragmentManager().findFragmentByTag("Dialog") instanceof MessageDialogFragment
                && (found[0] = (MessageDialogFragment) login.getSupportFragmentManager().findFragmentByTag("Dialog")).getDialog() != null);
        String code = server.data().optJSONObject("received").optJSONArray("passwordResets").optJSONObject(0).optString("token");
        type(found[0].passwordField, "N3w-secret");
        type(found[0].confirmField, "N3w-secret");
        type(found[0].codeField, code);
        tap(((AlertDialog) found[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // Success is judged by the server's user record, not by anything shown on screen.
        waitFor("the new password stored", () -> "N3w-secret".equals(user("anna@example.com").optString("password")));
        // The final login with the new password proves the change took effect end to end.
        LoginTest.logIn("anna@example.com", "N3w-secret");
    }
}
