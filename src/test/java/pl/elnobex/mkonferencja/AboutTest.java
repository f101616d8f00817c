package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 38: the about screen. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest extends EventTestBase {
    @Test
    public void showsTheAppVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        MainScreenTest.openMenuEntry(main, "About the app");
        waitFor("the version", () -> findText(main.getWindow().getDecorView(), "2025.5.4 (2591)", true) != null);
    }
}
