package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.ParticipantsActivity;

/** Job 23: room sharing, invited from the participant picker and answered from the list. */
@RunWith(RobolectricTestRunner.class)
public class HotelRoomsTest extends LoggedInTestBase {
    private JSONArray invites() {
        return server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("hotel_invites");
    }

    /** Anna picks Sara in the picker the add button opens, confirms, and the invitation is stored and listed. */
    @Test
    public void invitesARoommate() {
        MainActivity main = openAs("anna@example.com", "anna123", 34);
        waitForText(main, "Pending");
        tap(main.findViewById(R.id.fab));
        Intent pick = nextStarted(main, ParticipantsActivity.class);
        // The device is turned while the list is shown; the turned list still takes the pick.
        ParticipantsActivity picker = Robolectric.buildActivity(ParticipantsActivity.class, pick).setup().recreate().get();
        tapListRow(picker, "Sara Kowalska");
        waitFor("the pick", picker::isFinishing);
        Shadows.shadowOf(main).receiveResult(pick, Shadows.shadowOf(picker).getResultCode(), Shadows.shadowOf(picker).getResultIntent());
        clickText(LoginTest.messageDialog(main, "MessageDialog").getWindow().getDecorView(), "Yes");

        waitFor("the invitation on the server", () -> invites().length() == 2);
        assertEquals(3, invites().optJSONObject(1).optInt("invited"));
        waitForText(main, "Sara Kowalska");
    }

    /** Tom accepts Anna's invitation from his list: the server keeps it matched and the row reads confirmed. */
    @Test
    public void acceptsAnInvitation() {
        MainActivity main = openAs("tom@example.com", "tom123", 34);
        waitForText(main, "Needs confirmation");
        assertEquals("Accept", ((TextView) main.findViewById(R.id.acceptButton)).getText().toString());
        tap(main.findViewById(R.id.acceptButton));
        clickText(LoginTest.messageDialog(main, "MessageDialog").getWindow().getDecorView(), "Yes");

        waitFor("the match on the server", () -> invites().optJSONObject(0).optInt("status") == 2);
        waitForText(main, "Confirmed");
    }
}
