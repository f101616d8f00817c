package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.ChatActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 14: the organisers' contact persons, fetched from the server into the Contact entry. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends EventTestBase {
    @Test
    public void listsTheOrganisersContacts() {
        MainActivity main = showMain(openEvent()).get();
        main.showEntry(main.findMenuEntry(4), true, false);
        waitFor("a contact person", () -> findText(main.getWindow().getDecorView(), "Ada Nowak", true) != null);
        // She has an account: her row's button to write to her shows its image.
        View row = findText(main.getWindow().getDecorView(), "Ada Nowak", true);
        while (row.findViewById(R.id.btn_item_offer_photo) == null) {
            row = (View) row.getParent();
        }
        assertNotNull(((ImageView) row.findViewById(R.id.btn_item_offer_photo)).getDrawable());
        // Her picture says what a tap on it does.
        assertEquals(main.getString(R.string.description_photo), row.findViewById(R.id.iv_item_offer_image).getContentDescription());
    }

    @Test
    public void writesToAContactWhoseProfileIsNotPublic() throws Exception {
        // Nina's profile is not public: she is not among the participants the app keeps.
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("contact_persons").put(new JSONObject()
                .put("id", 3).put("position", 3).put("status", "").put("version", 3).put("name", "Nina Lis").put("description", "Volunteers")
                .put("groupIds", "").put("photo", "").put("type", 1).put("user", 6));
        MainActivity main = showMain(openEvent()).get();
        LoggedInSteps.logIn(main, "anna@example.com", "anna123");
        MainScreenTest.openMenuEntry(main, "Contact");
        View[] row = {null};
        waitFor("Nina's row", () -> (row[0] = findText(main.getWindow().getDecorView(), "Nina Lis", true)) != null);
        while (row[0].findViewById(R.id.btn_item_offer_photo) == null) {
            row[0] = (View) row[0].getParent();
        }
        tap(row[0].findViewById(R.id.btn_item_offer_photo));
        Intent chat = nextStarted(main, ChatActivity.class);
        assertEquals(6, chat.getIntExtra("receiverId", -1));
        assertEquals("Nina Lis", chat.getStringExtra("name"));
    }
}
