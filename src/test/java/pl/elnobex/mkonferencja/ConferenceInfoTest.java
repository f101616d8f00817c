package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 8: the event's info screen with its venue from the server. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceInfoTest extends EventTestBase {
    @Test
    public void showsTheEventAndItsVenue() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        MainScreenTest.openMenuEntry(main, "About the event");
        waitFor("the venue's address", () -> findText(main.getWindow().getDecorView(), "Example Street 1, 00-001 Warsaw", true) != null);
        waitFor("the event's name", () -> findText(main.getWindow().getDecorView(), "Expo 2027", true) != null);
    }
}
