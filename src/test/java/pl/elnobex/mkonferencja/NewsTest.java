package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 16: the news entry lists the event's articles fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest extends EventTestBase {
    @Test
    public void listsTheNews() {
        MainActivity main = showMain(openEvent()).get();
        main.showEntry(main.findMenuEntry(2), true, false);
        waitFor("Registration is open", () -> findText(main.getWindow().getDecorView(), "Registration is open", true) != null);
    }
}
