package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 24: the business cards list shows the cards the user received. */
@RunWith(RobolectricTestRunner.class)
public class BusinessCardTest extends LoggedInTestBase {
    @Test
    public void showsTheUsersCards() {
        MainActivity main = openAs("anna@example.com", "anna123", 26);
        waitForText(main, "Green Energy");
    }
}
