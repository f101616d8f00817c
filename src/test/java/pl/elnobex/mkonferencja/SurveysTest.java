/*
 * Runs the survey flow while signed in as the speaker. A third survey is copied from the first in
 * the server's data. A submit with a required answer missing is held back and the question is
 * marked; the full submit is then checked against the answers stored on the server. The test then
 * walks the results screens down to a chart. A second test unpublishes the quiz and sets a server
 * outage, so opening the quiz shows the internet error and closes it.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SurveyActivity;
import pl.elnobex.mkonferencja.activities.SurveyResultChartActivity;
import pl.elnobex.mkonferencja.activities.SurveyResultQuestionsActivity;
import pl.elnobex.mkonferencja.activities.SurveyResultsActivity;

/**
 * Job 27: a speaker sees every published survey, answers one (an empty required answer is not
 * sent), and opens its results.
 */
@RunWith(RobolectricTestRunner.class)
public class SurveysTest extends LoggedInTestBase {
    @Test
    public void answersASurveyAndSeesItsResults() throws Exception {
        JSONArray surveys = server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("surveys");
        // Copying through toString into a new JSONObject leaves the first survey untouched when
        // id, position, version and name are changed on the copy.
        surveys.put(new JSONObject(surveys.getJSONObject(0).toString()).put("id", 3).put("position", 3).put("version", 3).put("name", "Venue survey"));
        MainActivity main = openAs("speaker@events.example", "speaker123", 12);
        // The three published surveys are listed together, on one screen.
        waitFor("the surveys", () -> findText(main.getWindow().getDecorView(), "Venue survey", true) != null
                && findText(main.getWindow().getDecorView(), "Keynote quiz", true) != null
                && findText(main.getWindow().getDecorView(), "Event feedback", true) != null);
        clickText(main, "Event feedback");
        Intent open = nextStarted(main);
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, open).setup().get();
        waitForText(survey, "2. Which sessions did you attend? (min. 1, max. 3)");
        // Sent with the required rating left empty: nothing goes out, the question is marked.
        clickText(survey, survey.getString(R.string.label_submit));
        // The rating question's container is two parents above its "Good" option. Its background
        // turns to the accent colour while the required answer is empty.
        View rating = (View) findText(survey.getWindow().getDecorView(), "Good", true).getParent().getParent();
        int marked = survey.getColor(R.color.accent_material_light);
        waitFor("the empty required answer marked", () -> rating.getBackground() instanceof ColorDrawable && ((ColorDrawable) rating.getBackground()).getColor() == marked);
        JSONObject answered = server.data().getJSONArray("conferences").getJSONObject(0);
        // surveyAnswers is the live object inside the server's data, so the later has() checks see
        // answers as soon as they are stored.
        JSONObject surveyAnswers = answered.getJSONObject("state").getJSONObject("surveyAnswers");
        assertFalse(surveyAnswers.has("1"));
        clickText(survey, "Good");
        clickText(survey, "Opening keynote");
        clickText(survey, survey.getString(R.string.label_submit));
        waitFor("the answers on the server", () -> surveyAnswers.has("1"));
        // Each answer is stored as {id, a}: the rating "Good" as 2, and the attended session as
        // the one-item array [4].
        assertEquals("[{\"id\":1,\"a\":2},{\"id\":2,\"a\":[4]}]", surveyAnswers.getJSONObject("1").getJSONObject("u3").getJSONArray("answers").toString());
        waitFor("the survey to close", survey::isFinishing);
        // Robolectric does not pass the finished survey's result back on its own, so RESULT_OK is
        // delivered to main by hand before the results button is used.
        Shadows.shadowOf(main).receiveResult(open, Activity.RESULT_OK, new Intent());

        clickText(main, main.getString(R.string.label_button_results));
        // Each results screen is built from the intent the one before it started: the survey list,
        // then that survey's questions, then the first question's chart.
        SurveyResultsActivity results = Robolectric.buildActivity(SurveyResultsActivity.class, nextStarted(main)).setup().get();
        clickText(results, "Event feedback");
        SurveyResultQuestionsActivity questions = Robolectric.buildActivity(SurveyResultQuestionsActivity.class, nextStarted(results)).setup().get();
        clickText(questions, "1. How do you rate the event?");
        SurveyResultChartActivity chart = Robolectric.buildActivity(SurveyResultChartActivity.class, nextStarted(questions)).setup().get();
        waitForText(chart, "Good");
        // Only the one answer just sent exists, so "Good" holds 100%.
        waitForText(chart, "100%");
    }

    @Test
    public void aQuizThatCannotBeMarkedStartedClosesWithTheError() throws Exception {
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("surveys").getJSONObject(1).put("published", false);
        MainActivity main = openAs("speaker@events.example", "speaker123", 12);
        waitFor("the quiz", () -> findText(main.getWindow().getDecorView(), "Keynote quiz", true) != null);
        clickText(main, "Keynote quiz");
        Intent open = nextStarted(main);
        // The request that marks the quiz started gets no answer: the error is told and the quiz closes.
        server.outage = -1;
        // The outage is set after the list has loaded and before the survey is created, so the
        // survey's own start request is the one that meets it.
        SurveyActivity survey = Robolectric.buildActivity(SurveyActivity.class, open).setup().get();
        waitFor("the quiz to close", survey::isFinishing);
        // ShadowToast keeps the last toast shown, which here must be the internet error text.
        assertEquals(survey.getString(R.string.error_internet), ShadowToast.getTextOfLatestToast());
    }
}
