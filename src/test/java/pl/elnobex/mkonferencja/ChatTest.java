package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 20: the chat lists the rooms the user may see. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest extends LoggedInTestBase {
    @Test
    public void listsTheUsersRooms() {
        MainActivity main = openAs("anna@example.com", "anna123", 28);
        waitForText(main, "General");
    }
}
