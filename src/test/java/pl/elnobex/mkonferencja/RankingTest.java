package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 28: a logged-in user sees the points ranking from the server. */
@RunWith(RobolectricTestRunner.class)
public class RankingTest extends EventTestBase {
    @Test
    public void showsTheRanking() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        main.showEntry(main.findMenuEntry(33), true, false);
        waitFor("Ada Nowak", () -> findText(main.getWindow().getDecorView(), "Ada Nowak", true) != null);
    }
}
