package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 13: a logged-in user sees the event's participants fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class ParticipantsTest extends EventTestBase {
    @Test
    public void listsTheParticipants() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        main.showEntry(main.findMenuEntry(13), true, false);
        waitFor("Anna Zielińska", () -> findText(main.getWindow().getDecorView(), "Anna Zielińska", true) != null);
    }
}
