package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.UserApi;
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
        Intent open = new Intent(openEvent()).setClass(MKApp.instance, AgendaQuestionsActivity.class).putExtra("agendaId", 1);
        AgendaQuestionsActivity questions = Robolectric.buildActivity(AgendaQuestionsActivity.class, open).setup().get();
        waitFor("the item's question", () -> findText(questions.getWindow().getDecorView(), "Will the slides be shared?", true) != null);

        // One vote so far; voting needs a logged-in user, so a guest is asked to log in.
        View row = findText(questions.getWindow().getDecorView(), "Will the slides be shared?", true);
        while (row.findViewById(R.id.count) == null) {
            row = (View) row.getParent();
        }
        TextView votes = row.findViewById(R.id.count);
        assertEquals("1", votes.getText().toString());
        votes.performClick();
        waitFor("the login-required dialog", () -> questions.getSupportFragmentManager().findFragmentByTag("DialogLoginRequired") != null);

        ((EditText) questions.findViewById(R.id.input_question)).setText("Is there a recording?");
        questions.findViewById(R.id.button_send_question).performClick();
        waitFor("the asked question in the list", () -> findText(questions.getWindow().getDecorView(), "Is there a recording?", true) != null);
    }

    @Test
    public void aSpeakerLoggedInInTheAppModeratesAndVotes() throws Exception {
        JSONObject expo = server.data().getJSONArray("conferences").getJSONObject(0);
        expo.getJSONObject("config").put("questionsModerated", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        LoggedInSteps.logIn(main, "speaker@events.example", "speaker123");
        waitFor("the speaker's role", () -> "ROLE_SPEAKER".equals(UserApi.getUserField("role")));

        Intent open = new Intent(main.getIntent()).setClass(MKApp.instance, AgendaQuestionsActivity.class).putExtra("agendaId", 1);
        AgendaQuestionsActivity questions = Robolectric.buildActivity(AgendaQuestionsActivity.class, open).setup().get();
        ((EditText) questions.findViewById(R.id.input_question)).setText("Can you share the dataset?");
        questions.findViewById(R.id.button_send_question).performClick();
        // Waiting for moderation: the speaker accepts it.
        View pending = rowOf(questions, "Can you share the dataset?");
        pending.findViewById(R.id.edit).performClick();
        JSONArray stored = expo.getJSONObject("data").getJSONArray("agenda_questions");
        waitFor("the question accepted on the server", () -> stored.length() == 2 && stored.optJSONObject(1).optInt("status") == 1);

        rowOf(questions, "Will the slides be shared?").findViewById(R.id.count).performClick();
        waitFor("the new vote count", () -> "2".contentEquals(((TextView) rowOf(questions, "Will the slides be shared?").findViewById(R.id.count)).getText()));
    }

    /** The list row showing the question, once shown. */
    private static View rowOf(AgendaQuestionsActivity questions, String question) {
        waitFor("\"" + question + "\"", () -> findText(questions.getWindow().getDecorView(), question, true) != null);
        View row = findText(questions.getWindow().getDecorView(), question, true);
        while (row.findViewById(R.id.count) == null) {
            row = (View) row.getParent();
        }
        return row;
    }
}
