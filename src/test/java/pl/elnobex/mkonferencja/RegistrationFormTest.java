package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 33: the registration form shows the event's fields. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormTest extends LoggedInTestBase {
    @Test
    public void showsTheFormFields() {
        MainActivity main = openAs("anna@example.com", "anna123", 24);
        waitForText(main, "First name");
    }
}
