package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.ImageView;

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
        // She has an account: her row's button to write to her shows its image.
        View row = findText(main.getWindow().getDecorView(), "Ada Nowak", true);
        while (row.findViewById(R.id.btn_item_offer_photo) == null) {
            row = (View) row.getParent();
        }
        assertNotNull(((ImageView) row.findViewById(R.id.btn_item_offer_photo)).getDrawable());
    }
}
