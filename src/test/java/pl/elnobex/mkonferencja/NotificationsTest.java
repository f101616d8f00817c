package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 17: the notifications inbox lists the event's notifications fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends EventTestBase {
    @Test
    public void listsTheNotifications() {
        MainActivity main = showMain(openEvent()).get();
        main.showEntry(main.findMenuEntry(8), true, false);
        waitFor("Welcome! The app is ready for the event.", () -> findText(main.getWindow().getDecorView(), "Welcome!\nThe app is ready for the event.", true) != null);
    }
}
