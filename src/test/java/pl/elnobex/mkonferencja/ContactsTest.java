package pl.elnobex.mkonferencja;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 14: the organisers' contact persons, fetched from the server into the Contact entry. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends EventTestBase {
    @Test
    public void listsTheOrganisersContacts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        main.showEntry(main.findMenuEntry(4), true, false);
        waitFor("a contact person", () -> findText(main.getWindow().getDecorView(), "Ada Nowak", true) != null);
    }
}
