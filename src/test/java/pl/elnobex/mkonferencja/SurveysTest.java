package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 27: the surveys entry lists the event's surveys from the server. */
@RunWith(RobolectricTestRunner.class)
public class SurveysTest extends EventTestBase {
    @Test
    public void listsTheSurveys() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        main.showEntry(main.findMenuEntry(12), true, false);
        waitFor("Event feedback", () -> findText(main.getWindow().getDecorView(), "Event feedback", true) != null);
    }
}
