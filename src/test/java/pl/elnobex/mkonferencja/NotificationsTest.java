/*
 * Robolectric tests that open the event's main screen, switch to menu entry 8 and wait until
 * notifications served by the test server appear as text. The second test first appends a
 * notification with a title but no message to the server's data, then checks how its row reads.
 * Both rely on helpers from EventTestBase: server, openEvent, showMain, waitFor, findText and
 * findView.
 */
package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 17: the notifications inbox lists the event's notifications fetched from the server. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest extends EventTestBase {
    @Test
    public void listsTheNotifications() {
        MainActivity main = showMain(openEvent()).get();
        main.showEntry(main.findMenuEntry(8), true, false);
        // A shown notification joins its title and message with a newline, so the searched text
        // has one where the wait's label has a space.
        waitFor("Welcome! The app is ready for the event.", () -> findText(main.getWindow().getDecorView(), "Welcome!\nThe app is ready for the event.", true) != null);
    }

    @Test
    public void showsANotificationWithoutAMessageByItsTitleAlone() throws Exception {
        // The appended item has no "message" key, and its status and groupIds are empty strings.
        server.data().getJSONArray("conferences").getJSONObject(0).getJSONObject("data").getJSONArray("notification_items")
                .put(new JSONObject().put("id", 3).put("position", 3).put("status", "").put("version", 3).put("title", "Doors open")
                        .put("publishAt_ts", 1796115000).put("groupIds", ""));
        MainActivity main = showMain(openEvent()).get();
        main.showEntry(main.findMenuEntry(8), true, false);
        // Waiting for the fixture's notification first means the list has loaded before the new
        // row is looked up.
        waitFor("Welcome! The app is ready for the event.", () -> findText(main.getWindow().getDecorView(), "Welcome!\nThe app is ready for the event.", true) != null);
        View row = findView(main.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("Doors open"));
        // Even with no message, the title is still followed by the newline, with nothing after it.
        assertEquals("Doors open\n", ((TextView) row).getText().toString());
    }
}
