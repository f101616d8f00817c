package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 19: the gallery lists the event's photo albums from the server. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends EventTestBase {
    @Test
    public void showsTheEventsAlbums() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        main.showEntry(main.findMenuEntry(10), true, false);
        waitFor("the first album", () -> findText(main.getWindow().getDecorView(), "Day 1", true) != null);
    }
}
