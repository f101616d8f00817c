package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 9: browsing the agenda loaded from the server. */
@RunWith(RobolectricTestRunner.class)
public class AgendaTest extends EventTestBase {
    @Test
    public void theDefaultScreenListsTheAgenda() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        waitFor("the first agenda item", () -> findText(main.getWindow().getDecorView(), "Opening keynote", true) != null);
    }
}
