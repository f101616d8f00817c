package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 29: the live screen lists the streams. */
@RunWith(RobolectricTestRunner.class)
public class StreamTest extends LoggedInTestBase {
    @Test
    public void listsTheStreams() {
        MainActivity main = openAs("anna@example.com", "anna123", 35);
        waitForText(main, "Main hall live");
    }
}
