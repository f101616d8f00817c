/*
 * Walks from a login with an unknown address through the register form, where a large picked photo
 * is shown and the form still fits the window, to the account appearing on the server. The typed
 * login values flow into the form, the form's tap sends the account, and OK on the done dialog
 * closes the form with the email in its result intent.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.elnobex.mkonferencja.activities.LoginActivity;
import pl.elnobex.mkonferencja.activities.RegisterActivity;

/** Job 6, register an account from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends EventTestBase {
    @Test
    public void registersAnAccountFromTheLoginScreen() throws Exception {
        openEvent();
        LoginActivity login = LoginTest.openLogin();
        waitFor("the login form", () -> login.findViewById(R.id.input_contact) != null);
        type(login.findViewById(R.id.input_contact), "ola@example.com");
        type(login.findViewById(R.id.input_password), "Ola-2027x");
        // An address with no account turns the login button into Register, whose tap opens the
        // register form instead of logging in.
        assertEquals("Register", ((TextView) login.findViewById(R.id.button_action)).getText().toString());
        tap(login.findViewById(R.id.button_action));

        // The form comes filled with what was typed; the event asks for first and last name.
        Intent next = nextStarted(login);
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        waitFor("the form", () -> register.findViewById(R.id.register_name) != null);
        assertEquals("ola@example.com", ((EditText) register.findViewById(R.id.register_email)).getText().toString());
        LoginTest.assertFieldsNamed(register.getWindow().getDecorView());
        assertTrue(LoginTest.hides(register.findViewById(R.id.register_password)));
        type(register.findViewById(R.id.register_name), "Ola");
        type(register.findViewById(R.id.register_surname), "Lis");
        ImageView photo = register.findViewById(R.id.register_photo);
        // Kept so the picked photo can be detected by the drawable being replaced.
        Drawable placeholder = photo.getDrawable();
        assertEquals("Choose a photo", String.valueOf(photo.getContentDescription()));
        tap(photo); // the photo's spot opens the picker
        clickText(LoginTest.messageDialog(register, "Dialog").getWindow().getDecorView(), register.getString(R.string.source_pick_photo));
        ChatTest.pickResult(register, Uri.fromFile(cameraPhoto(register)));
        // The picked photo keeps the spot's small size: Register stays within the window below it.
        waitFor("the photo shown", () -> photo.getDrawable() != placeholder && !photo.isLayoutRequested());
        // Measured only once the photo's layout has settled; the button's bottom, its top in the
        // window plus its height, must not pass the root view's height, e.g. a top of 700 and a
        // height of 60 give 760, which fits a root of 800.
        View button = register.findViewById(R.id.register_button);
        int[] at = new int[2];
        button.getLocationInWindow(at);
        assertTrue(at[1] + button.getHeight() <= button.getRootView().getHeight());
        assertEquals("Register", ((TextView) register.findViewById(R.id.register_button)).getText().toString());
        tap(register.findViewById(R.id.register_button));

        waitFor("the account on the server", () -> user("ola@example.com") != null);
        JSONObject ola = user("ola@example.com");
        // The server keeps what the form sent: the password as typed, the surname, and a photo
        // path under /uploads/, showing the image was uploaded.
        assertEquals("Ola-2027x", ola.optString("password"));
        assertEquals("Lis", ola.optString("lastName"));
        assertTrue(ola.optString("photo").contains("/uploads/"));
        String done = register.getString(R.string.registration_done);
        waitFor("the done message", () -> LoginTest.messageDialog(register, "MessageDialog") != null
                && findText(LoginTest.messageDialog(register, "MessageDialog").getWindow().getDecorView(), done, true) != null);
        tap(findText(LoginTest.messageDialog(register, "MessageDialog").getWindow().getDecorView(), register.getString(R.string.action_ok), true));
        // OK on the done dialog finishes the form, and its result carries the registered email
        // back.
        waitFor("the form closed", register::isFinishing);
        assertEquals("ola@example.com", Shadows.shadowOf(register).getResultIntent().getStringExtra("email"));
    }

    /** A photo at a phone camera's size. */
    static File cameraPhoto(RegisterActivity in) throws Exception {
        // Written into the activity's cache dir; at 1600 by 1200 it gives the form a large image
        // to fit into the photo's spot.
        File file = new File(in.getCacheDir(), "camera.jpg");
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        // The stream is closed before the file is returned, so the JPEG at quality 90 is fully
        // written when the picker result hands its uri over.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
