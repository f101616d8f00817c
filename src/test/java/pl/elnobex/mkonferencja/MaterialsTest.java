package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 30: materials lists the event's documents. */
@RunWith(RobolectricTestRunner.class)
public class MaterialsTest extends LoggedInTestBase {
    @Test
    public void listsTheDocuments() {
        MainActivity main = openAs("anna@example.com", "anna123", 15);
        waitForText(main, "Event guide (PDF)");
    }
}
