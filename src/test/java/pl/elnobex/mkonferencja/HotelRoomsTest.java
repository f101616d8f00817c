package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 23: room sharing shows the user's invitations. */
@RunWith(RobolectricTestRunner.class)
public class HotelRoomsTest extends LoggedInTestBase {
    @Test
    public void showsTheUsersInvitations() {
        MainActivity main = openAs("anna@example.com", "anna123", 34);
        waitForText(main, "Pending");
    }
}
