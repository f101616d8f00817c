/*
 * Drives the question list of agenda item 1 in three runs: as a guest who may ask but not vote, as
 * a speaker who votes and moderates, and across a failed reload. Screens are started straight from
 * an intent or reached through the agenda. Timing is managed by polling the view tree, waiting for
 * the shared HTTP client's dispatcher to have no running calls, and idling the main looper. rowOf
 * climbs from a question's text to the list row that holds its vote count.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import androidx.fragment.app.DialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/**
 * Job 11: an agenda item's questions from the server, a guest's vote (login needed), and a new one asked from the list; a
 * speaker logged in inside the app moderates the questions and votes.
 */
@RunWith(RobolectricTestRunner.class)
public class AgendaQuestionsTest extends EventTestBase {
    @Test
    public void listsQuestionsAndTakesAGuestsQuestion() {
        // A copy of the event's opening intent is retargeted at the question list, keeping its
        // extras and adding the agenda item to show.
        Intent open = new Intent(openEvent()).setClass(MKApp.instance, AgendaQuestionsActivity.class).putExtra("agendaId", 1);
        AgendaQuestionsActivity questions = Robolectric.buildActivity(AgendaQuestionsActivity.class, open).setup().get();
        waitFor("the item's question", () -> findText(questions.getWindow().getDecorView(), "Will the slides be shared?", true) != null);

        // One vote so far; voting needs a logged-in user, so a guest is asked to log in.
        View row = findText(questions.getWindow().getDecorView(), "Will the slides be shared?", true);
        // The matched text view sits inside the row, so parents are climbed until one holds the
        // vote count.
        while (row.findViewById(R.id.count) == null) {
            row = (View) row.getParent();
        }
        TextView votes = row.findViewById(R.id.count);
        assertEquals("1", votes.getText().toString());
        tap(votes);
        // Tapping the count as a guest opens no vote; only the login-required dialog, found by its
        // tag, shows up.
        waitFor("the login-required dialog", () -> questions.getSupportFragmentManager().findFragmentByTag("DialogLoginRequired") != null);
        // The guest closes it with the back key and asks a question instead.
        pressBack(((DialogFragment) questions.getSupportFragmentManager().findFragmentByTag("DialogLoginRequired")).requireDialog().getWindow().getDecorView());
        // The dialog is removed from the fragment manager only after the back press is handled, so
        // asking waits for that.
        waitFor("the login-required dialog to close", () -> questions.getSupportFragmentManager().findFragmentByTag("DialogLoginRequired") == null);

        LoginTest.assertFieldsNamed(questions.getWindow().getDecorView());
        type(questions.findViewById(R.id.input_question), "Is there a recording?");
        tap(questions.findViewById(R.id.button_send_question));
        waitFor("the asked question in the list", () -> findText(questions.getWindow().getDecorView(), "Is there a recording?", true) != null);
    }

    @Test
    public void aSpeakerLoggedInInTheAppModeratesAndVotes() throws Exception {
        JSONObject expo = server.data().getJSONArray("conferences").getJSONObject(0);
        // With moderation on, newly asked questions need acceptance, which the last part of this
        // test relies on.
        expo.getJSONObject("config").put("questionsModerated", true);
        MainActivity main = showMain(openEvent()).get();
        LoggedInSteps.logIn(main, "speaker@events.example", "speaker123");
        // The keynote she speaks at, from the agenda: its questions.
        main.showEntry(main.findMenuEntry(3), true, false);
        clickText(main, "Opening keynote");
        AgendaDetailActivity detail = Robolectric.buildActivity(AgendaDetailActivity.class, nextStarted(main)).setup().get();
        // For this item the materials button is labelled Questions and leads to the question list.
        assertEquals("Questions", detail.binding.materialsButton.getText().toString());
        tap(detail.binding.materialsButton);
        AgendaQuestionsActivity questions = Robolectric.buildActivity(AgendaQuestionsActivity.class, nextStarted(detail)).setup().get();
        rowOf(questions, "Will the slides be shared?");
        // Waiting until no HTTP calls run means the only call in flight after the next tap is the
        // vote.
        waitFor("the list's loads answered", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);

        tap(rowOf(questions, "Will the slides be shared?").findViewById(R.id.count));
        JSONObject slides = expo.getJSONObject("data").getJSONArray("agenda_questions").getJSONObject(0);
        // The server's count goes from 1 to 2, and the vote's "Dialog" fragment must be gone
        // before the row is read.
        waitFor("the vote's answer", () -> slides.optInt("votes") == 2 && questions.getSupportFragmentManager().findFragmentByTag("Dialog") == null);
        // The count of the vote's answer, well before the list's next reload (every 20 s).
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", ((TextView) rowOf(questions, "Will the slides be shared?").findViewById(R.id.count)).getText().toString());

        // A question asked waits for moderation: the speaker accepts it.
        type(questions.findViewById(R.id.input_question), "Can you share the dataset?");
        // Sending with moderation on lists the question with an edit button rather than straight
        // as accepted.
        tap(questions.findViewById(R.id.button_send_question));
        waitFor("the moderation button", () -> rowOf(questions, "Can you share the dataset?").findViewById(R.id.edit).isShown());
        assertEquals("Accept", ((TextView) rowOf(questions, "Can you share the dataset?").findViewById(R.id.edit)).getText().toString());
        tap(rowOf(questions, "Can you share the dataset?").findViewById(R.id.edit));
        JSONArray stored = expo.getJSONObject("data").getJSONArray("agenda_questions");
        // The server now holds two questions, and the new one at index 1 has status 1 after
        // Accept.
        waitFor("the question accepted on the server", () -> stored.length() == 2 && stored.optJSONObject(1).optInt("status") == 1);
    }

    @Test
    public void theListRefreshesAgainAfterAFailedPoll() throws Exception {
        Intent open = new Intent(openEvent()).setClass(MKApp.instance, AgendaQuestionsActivity.class).putExtra("agendaId", 1);
        AgendaQuestionsActivity questions = Robolectric.buildActivity(AgendaQuestionsActivity.class, open).setup().get();
        rowOf(questions, "Will the slides be shared?");
        waitFor("the list's load answered", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);

        // The network is lost for the next reload (every 20 s), then comes back.
        server.outage = -1;
        // Idling the main looper by 20 seconds lets the scheduled reload run while the outage is
        // set.
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
        // The failed reload must finish before the outage is lifted, or it could succeed instead.
        waitFor("the failed reload", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
        server.outage = 0;
        JSONArray stored = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("agenda_questions");
        // The new question is a copy of the first with its own id, text and zero votes, added
        // straight into the server's data.
        stored.put(new JSONObject(stored.getJSONObject(0).toString()).put("id", 2).put("question", "Is there a recording?").put("votes", 0));
        // The question shows only if polling went on after the failed reload.
        rowOf(questions, "Is there a recording?");
    }

    /** The list row showing the question, once shown. */
    private static View rowOf(AgendaQuestionsActivity questions, String question) {
        // The quoted question names the wait, so a timeout says which text never appeared.
        waitFor("\"" + question + "\"", () -> findText(questions.getWindow().getDecorView(), question, true) != null);
        View row = findText(questions.getWindow().getDecorView(), question, true);
        while (row.findViewById(R.id.count) == null) {
            row = (View) row.getParent();
        }
        // The returned row is the first ancestor that holds a count view, so callers can find
        // count and edit inside it.
        return row;
    }
}
