/*
 * Limits the event to one language, then logs in as a pusher and opens the push form from the main
 * screen. It checks which fields show and fills title and message. It sends after the confirmation
 * dialog, then checks the push the test server received and that the form was cleared.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.admin.AdminPushActivity;

/** Job 18: a pusher sends a push from the notifications screen, and the server gets it. */
@RunWith(RobolectricTestRunner.class)
public class AdminPushTest extends LoggedInTestBase {
    @Test
    public void pusherSendsAPush() throws Exception {
        // An event in one language: the form shows no language picker, but its title field.
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("config").put("languages", new JSONArray().put("en"));
        MainActivity main = openAs("pusher@events.example", "pusher123", 8);
        waitFor("the push button", () -> main.findViewById(R.id.notifications_fab).isShown());
        tap(main.findViewById(R.id.notifications_fab));
        AdminPushActivity push = Robolectric.buildActivity(AdminPushActivity.class, nextStarted(main)).setup().get();
        // The user groups load asynchronously; the form is used only once all three are in.
        waitFor("the user groups", () -> push.recipients.size() == 3);
        LoginTest.assertFieldsNamed(push.getWindow().getDecorView());
        assertFalse(push.findViewById(R.id.spinner_language).isShown());
        // Hour and Link, which the form never reads, are not shown.
        assertFalse(push.findViewById(R.id.input_hour).isShown() || push.findViewById(R.id.input_link).isShown());

        type(push.binding.titleEdit, "Doors open");
        type(push.binding.messageEdit, "Hall A opens at 9.");
        // The dialog shown before the tap is kept, so the wait below can tell the new confirmation
        // from an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        assertEquals("Send", push.binding.saveButton.getText().toString());
        tap(push.binding.saveButton);
        waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));

        // The server's received pushes list appears only once a push has arrived, so its presence
        // marks the send as done.
        waitFor("the push at the server", () -> server.data().optJSONObject("received").optJSONArray("pushes") != null);
        JSONObject sent = server.data().optJSONObject("received").optJSONArray("pushes").getJSONObject(0);
        assertEquals("Doors open", sent.getString("title"));
        assertEquals("Hall A opens at 9.", sent.getString("message"));
        // The push carries the event's key as well as the typed texts.
        assertEquals("expo2027", sent.getString("conference"));
        // saved alone is not enough; the title field must also be emptied, which shows the form
        // was reset after the send.
        waitFor("the form emptied", () -> push.saved && push.binding.titleEdit.getText().length() == 0);
    }
}
