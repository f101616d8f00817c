package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 22: the meetings list shows the user's meetings. */
@RunWith(RobolectricTestRunner.class)
public class MeetingsTest extends LoggedInTestBase {
    @Test
    public void showsTheUsersMeetings() {
        MainActivity main = openAs("anna@example.com", "anna123", 23);
        waitForText(main, "Table 1");
    }
}
