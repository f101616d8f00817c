package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 31: activities lists the categories. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends LoggedInTestBase {
    @Test
    public void listsTheCategories() {
        MainActivity main = openAs("anna@example.com", "anna123", 21);
        waitForText(main, "City tours");
    }
}
