package pl.elnobex.mkonferencja;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.conference.query.ProductQueryFunction;
import app.model.Activity2;
import app.text.StringUtils;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.manager.ActivityDatabase;

/** Job 31: activities lists the categories; "Yes" signs the user up, then cancels, and the detail shows each. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends LoggedInTestBase {
    @Test
    public void signsUpForAnActivityAndCancels() {
        MainActivity main = openAs("tom@example.com", "tom123", 21);
        waitForText(main, "City tours");
        // The activity as the app stored it, opened as its list row opens it.
        List<?> stored = StringUtils.filter(((ActivityDatabase) MKApp.instance.getActivitySync().database).activityDao().database, true, false, new ProductQueryFunction(29));
        Activity2 walk = (Activity2) stored.stream().filter(a -> "Old Town walk".equals(((Activity2) a).name)).findFirst().get();
        Intent open = new Intent(main, ActivityDetailActivity.class).putExtra("activity", walk);
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, open).setup().get();
        waitFor("the detail", () -> detail.binding.statusView.isShown() && "Free places 19/20".contentEquals(detail.binding.statusView.getText()));

        clickText(detail, detail.getString(R.string.Page_ActionButton_Register));
        clickText(LoginTest.messageDialog(detail, "MessageDialog").getWindow().getDecorView(), detail.getString(R.string.action_yes));
        JSONObject onServer = server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("activities").optJSONObject(0);
        waitFor("the sign-up", () -> onServer.optString("users").contains("5"));
        waitFor("the detail signed up", () -> "Free places 18/20".contentEquals(detail.binding.statusView.getText())
                && detail.getString(R.string.Page_ActionButton_CheckedIn).contentEquals(detail.binding.ticketInfo.getText().toString().split("\n")[0]));

        // The category lets a sign-up be cancelled: the same button does it.
        clickText(detail, detail.getString(R.string.Page_ActionButton_CheckedInCheckIn));
        clickText(LoginTest.messageDialog(detail, "MessageDialog").getWindow().getDecorView(), detail.getString(R.string.action_yes));
        waitFor("the cancel", () -> !onServer.optString("users").contains("5"));
        waitFor("the detail open again", () -> "Free places 19/20".contentEquals(detail.binding.statusView.getText())
                && detail.getString(R.string.Page_ActionButton_Register).contentEquals(detail.binding.actionButton.getText()));
    }
}
