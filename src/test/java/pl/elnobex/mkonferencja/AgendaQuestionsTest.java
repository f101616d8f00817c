package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.AgendaQuestionsActivity;

/** Job 11: an agenda item's questions from the server, a guest's vote (login needed), and a new one asked from the list. */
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
}
