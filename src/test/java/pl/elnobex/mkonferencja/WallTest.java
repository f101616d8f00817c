package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 21: the wall shows the event's posts. */
@RunWith(RobolectricTestRunner.class)
public class WallTest extends LoggedInTestBase {
    @Test
    public void showsThePosts() {
        MainActivity main = openAs("anna@example.com", "anna123", 19);
        waitForText(main, "Great to be here!");
    }
}
