package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.AskQuestionDialog;
import app.dialogs.NumberInputDialog;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 10: an agenda item opened from the list shows its details; a question asked there reaches the server; a booking made before is seen and cancelled, and seats are booked. */
@RunWith(RobolectricTestRunner.class)
public class AgendaDetailTest extends LoggedInTestBase {
    @Test
    public void opensAnItemAndAsksAQuestion() throws Exception {
        // The keynote's stream goes out over Zoom.
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("stream_items").getJSONObject(0).put("streamType", 1);
        MainActivity main = showMain(openEvent()).get();
        // The tags dialog's OK opened the notifications: back returns to the default screen, the agenda.
        pressBack(main.getWindow().getDecorView());
        clickText(main, "Opening keynote");
        Intent next = nextStarted(main);
        assertEquals(AgendaDetailActivity.class.getName(), next.getComponent().getClassName());
        AgendaDetailActivity detail = Robolectric.buildActivity(AgendaDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the item's description", () -> findText(root, "Welcome and the year ahead.", true) != null);

        assertEquals("Ask a question", detail.binding.commentButton.getText().toString());
        // A line under the stream's button says where it opens.
        assertTrue(detail.binding.streamWarning.isShown());
        assertEquals("The stream opens in the Zoom app.", detail.binding.streamWarning.getText().toString());
        // No registration for the keynote: the register button goes with its block.
        assertEquals(false, detail.binding.registerButton.isShown());
        // Shared straight after the start: the text names the event.
        tapMenuItem(detail, R.id.menu_share);
        Intent share = nextStarted(detail).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Expo 2027 Opening keynote", share.getStringExtra(Intent.EXTRA_TEXT).split("\n")[0]);
        // Without the Zoom app, the stream's button asks to download it, and the download opens its store page.
        tap(detail.binding.primaryButton);
        AlertDialog zoom = LoginTest.messageDialog(detail, "MessageDialog");
        assertEquals("Zoom", ((TextView) zoom.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertEquals(detail.getString(R.string.zoom_missing), ((TextView) zoom.findViewById(android.R.id.message)).getText().toString());
        assertEquals("Download", zoom.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        tap(zoom.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(nextStarted(detail).getDataString().endsWith("us.zoom.videomeetings"));

        tap(detail.binding.commentButton);
        AskQuestionDialog[] ask = new AskQuestionDialog[1];
        waitFor("the question dialog", () -> (ask[0] = (AskQuestionDialog) detail.getSupportFragmentManager().findFragmentByTag("AskQuestionDialog")) != null
                && ask[0].getDialog() != null);
        type(ask[0].input, "Will there be a recording?");
        tap(((AlertDialog) ask[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        JSONArray questions = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("agenda_questions");
        waitFor("the question on the server", () -> questions.length() == 2);
        assertEquals("Will there be a recording?", questions.getJSONObject(1).getString("question"));
        assertEquals(1, questions.getJSONObject(1).getInt("agenda_item_id"));
    }

    @Test
    public void cancelsABookingMadeBeforeAndBooksAgain() throws Exception {
        JSONObject expo = server.data().getJSONArray("conferences").getJSONObject(0), workshop = expo.getJSONObject("data").getJSONArray("agenda_items").getJSONObject(1);
        // Anna holds two of the workshop's ten seats taken, booked before this app was installed.
        expo.put("state", new JSONObject().put("agendaRegistrations", new JSONObject().put("u4", new JSONObject().put("2", 2))));
        AgendaDetailActivity detail = openWorkshop();
        // The workshop's handout is listed with it, and the registration block stays once it is.
        waitFor("the handout's row", () -> findText(detail.binding.materialsContainer, "Workshop handout", true) != null);
        assertEquals("You are registered", detail.binding.registrationStatus.getText().toString());
        // The workshop has no stream: the stream button goes with its block.
        assertEquals(false, detail.binding.primaryButton.isShown());

        // Cancelled from the button, once confirmed.
        assertEquals("Cancel", detail.binding.registerButton.getText().toString());
        tap(detail.binding.registerButton);
        DialogFragment[] confirm = new DialogFragment[1];
        waitFor("the cancel question", () -> (confirm[0] = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("MessageDialog")) != null
                && confirm[0].getDialog() != null);
        tap(((AlertDialog) confirm[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the seats freed", () -> workshop.optInt("usedCounter") == 8);
        waitFor("Register offered again", () -> "Register".contentEquals(detail.binding.registerButton.getText()));

        // Booked again; the booking's answer comes over the agenda's event stream.
        book(detail, "2");
        assertEquals(10, workshop.getInt("usedCounter"));
    }

    /** A full session's button still reads Register, and a tap says no seats are left. */
    @Test
    public void aFullSessionReadsRegister() throws Exception {
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("agenda_items").getJSONObject(1).put("usedCounter", 12);
        AgendaDetailActivity detail = openWorkshop();
        assertEquals("Register", detail.binding.registerButton.getText().toString());
        tap(detail.binding.registerButton);
        waitForText(detail, detail.getString(2131951697));
    }

    /** A session no one has booked yet, and the event stream lost where the booking's answer would come: the app asks for the booking's status instead. */
    @Test
    public void aLostStreamFallsBackToTheBookingsStatus() throws Exception {
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("agenda_items").getJSONObject(1).put("usedCounter", 0);
        AgendaDetailActivity detail = openWorkshop();
        server.dropStreams = true;
        book(detail, "1");
        assertEquals(1, server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("agenda_items").getJSONObject(1).getInt("usedCounter"));
    }

    /** Job 10, rate: a session that has begun is rated from its Rate button, with a comment, and the server keeps both. */
    @Test
    public void ratesASessionThatHasBegun() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("agenda_items").getJSONObject(1)
                .put("start_ts", now - 3600).put("end_ts", now + 3600);
        AgendaDetailActivity detail = openWorkshop();
        tap(detail.binding.rateButton);
        AlertDialog rate = LoginTest.messageDialog(detail, "RateDialog");
        LoginTest.assertFieldsNamed(rate.getWindow().getDecorView());
        tap(findView(rate.getWindow().getDecorView(), view -> view instanceof android.widget.RatingBar));
        type(findView(rate.getWindow().getDecorView(), view -> view instanceof EditText), "Great hands-on part");
        tap(rate.getButton(DialogInterface.BUTTON_POSITIVE));
        JSONObject conference = server.data().getJSONArray("conferences").getJSONObject(0);
        waitFor("the rating on the server", () -> conference.optJSONObject("state") != null && conference.optJSONObject("state").optJSONObject("rates") != null);
        JSONObject rates = conference.getJSONObject("state").getJSONObject("rates").getJSONObject("2");
        JSONObject mine = rates.getJSONObject(rates.keys().next());
        assertTrue(mine.getInt("rate") > 0);
        assertEquals("Great hands-on part", mine.getString("comment"));
    }

    /** Logs anna in and opens the workshop from the agenda. */
    private AgendaDetailActivity openWorkshop() {
        MainActivity main = openAs("anna@example.com", "anna123", 3);
        clickText(main, "Smart buildings workshop");
        return Robolectric.buildActivity(AgendaDetailActivity.class, nextStarted(main)).setup().get();
    }

    /** Taps Register, asks for the seats in the seat dialog and waits for the booking to be shown. */
    private static void book(AgendaDetailActivity detail, String seats) {
        tap(detail.binding.registerButton);
        NumberInputDialog[] dialog = new NumberInputDialog[1];
        waitFor("the seat dialog", () -> (dialog[0] = (NumberInputDialog) detail.getSupportFragmentManager().findFragmentByTag("Dialog")) != null
                && dialog[0].getDialog() != null);
        type(dialog[0].getDialog().findViewById(R.id.dialog_input), seats);
        tap(((AlertDialog) dialog[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the booking shown", () -> "You are registered".contentEquals(detail.binding.registrationStatus.getText()));
    }
}
