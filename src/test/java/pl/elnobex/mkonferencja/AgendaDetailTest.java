package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialogs.AskQuestionDialog;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 10: an agenda item opened from the list shows its details; a question asked there reaches the server. */
@RunWith(RobolectricTestRunner.class)
public class AgendaDetailTest extends EventTestBase {
    @Test
    public void opensAnItemAndAsksAQuestion() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        clickText(main, "Opening keynote");
        Intent next = nextStarted(main);
        assertEquals(AgendaDetailActivity.class.getName(), next.getComponent().getClassName());
        AgendaDetailActivity detail = Robolectric.buildActivity(AgendaDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        waitFor("the item's description", () -> findText(root, "Welcome and the year ahead.", true) != null);

        detail.binding.commentButton.performClick();
        AskQuestionDialog[] ask = new AskQuestionDialog[1];
        waitFor("the question dialog", () -> (ask[0] = (AskQuestionDialog) detail.getSupportFragmentManager().findFragmentByTag("AskQuestionDialog")) != null
                && ask[0].getDialog() != null);
        ask[0].input.setText("Will there be a recording?");
        ((AlertDialog) ask[0].getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JSONArray questions = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("agenda_questions");
        waitFor("the question on the server", () -> questions.length() == 2);
        assertEquals("Will there be a recording?", questions.getJSONObject(1).getString("question"));
        assertEquals(1, questions.getJSONObject(1).getInt("agenda_item_id"));
    }
}
