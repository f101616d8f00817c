/*
 * Logs a user in and walks from the main screen's category list to one activity's detail. It then
 * signs up and cancels through the confirmation dialog. After each step it checks three things:
 * the users the server stores for the activity, the detail's free-places line and button, and the
 * reminder alarm. Robolectric builds each next screen from the intent the previous one started.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.app.AlarmManager;
import android.content.Context;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlarmManager;

import pl.elnobex.mkonferencja.activities.ActivitiesActivity;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 31: activities lists the categories, a category its activities; "Yes" signs the user up (a reminder set), then cancels (the reminder gone), and the detail shows each. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest extends LoggedInTestBase {
    @Test
    public void signsUpForAnActivityAndCancels() {
        MainActivity main = openAs("tom@example.com", "tom123", 21);
        waitForText(main, "City tours");
        tapListRow(main, "City tours");
        // The category screen is built from the intent the main screen started on the row tap, so
        // it opens with whatever extras that tap put in.
        ActivitiesActivity category = Robolectric.buildActivity(ActivitiesActivity.class, nextStarted(main, ActivitiesActivity.class)).setup().get();
        waitForText(category, "Old Town walk");
        tapListRow(category, "Old Town walk");
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class, nextStarted(category, ActivityDetailActivity.class)).setup().get();
        // Before the sign-up, the status line reads 19 of 20 places free; waiting for it means the
        // detail's load has finished before the button is used.
        waitFor("the detail", () -> detail.binding.statusView.isShown() && "Free places 19/20".contentEquals(detail.binding.statusView.getText()));
        assertEquals("Show photo", String.valueOf(detail.binding.image.getContentDescription()));

        clickText(detail, detail.getString(R.string.Page_ActionButton_Register));
        clickText(LoginTest.messageDialog(detail, "MessageDialog").getWindow().getDecorView(), detail.getString(R.string.action_yes));
        // The waits below poll this one captured object, so they rely on the server changing the
        // activity's entry in place.
        JSONObject onServer = server.data().optJSONArray("conferences").optJSONObject(0).optJSONObject("data").optJSONArray("activities").optJSONObject(0);
        waitFor("the sign-up", () -> onServer.optString("users").contains("5"));
        // The sign-up takes one place, 19/20 becoming 18/20; only the ticket text's first line,
        // before any newline, is compared with the checked-in label.
        waitFor("the detail signed up", () -> "Free places 18/20".contentEquals(detail.binding.statusView.getText())
                && detail.getString(R.string.Page_ActionButton_CheckedIn).contentEquals(detail.binding.ticketInfo.getText().toString().split("\n")[0]));
        // The shadow records every alarm the app sets, so the reminder can be looked up without
        // waiting for it to fire.
        ShadowAlarmManager alarms = Shadows.shadowOf((AlarmManager) detail.getSystemService(Context.ALARM_SERVICE));
        waitFor("the reminder set", () -> reminderSet(alarms));

        // The category lets a sign-up be cancelled: the same button does it.
        clickText(detail, detail.getString(R.string.Page_ActionButton_CheckedInCheckIn));
        clickText(LoginTest.messageDialog(detail, "MessageDialog").getWindow().getDecorView(), detail.getString(R.string.action_yes));
        waitFor("the cancel", () -> !onServer.optString("users").contains("5"));
        // The cancel gives the place back, 18/20 returning to 19/20, and the action button reads
        // Register again.
        waitFor("the detail open again", () -> "Free places 19/20".contentEquals(detail.binding.statusView.getText())
                && detail.getString(R.string.Page_ActionButton_Register).contentEquals(detail.binding.actionButton.getText()));
        waitFor("the reminder gone", () -> !reminderSet(alarms));
    }

    /** Whether an alarm is set for the walk's reminder (Tom's other activity keeps its own). */
    static boolean reminderSet(ShadowAlarmManager alarms) {
        // An alarm counts only when its PendingIntent carries this request code, so other
        // scheduled alarms never make the result true.
        return alarms.getScheduledAlarms().stream().anyMatch(a -> Shadows.shadowOf(a.operation).getRequestCode() == 1_000_001);
    }
}
