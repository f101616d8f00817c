package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 43, error reporting: answers of a server that is down are posted to the error log. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest extends EventTestBase {
    @Test
    public void unavailableAnswersGoToTheErrorLog() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, openEvent()).setup().get();
        server.outage = 503;
        MainScreenTest.openMenuEntry(main, "About the event");
        waitFor("the error log", () -> server.data().optJSONObject("received").optJSONArray("errorLogs") != null
                && server.data().optJSONObject("received").optJSONArray("errorLogs").length() == 2);
        server.outage = 0;
        JSONArray logs = server.data().getJSONObject("received").getJSONArray("errorLogs");
        for (int i = 0; i < logs.length(); i++) {
            JSONObject log = logs.getJSONObject(i);
            assertEquals("503", log.getString("code"));
            assertEquals("Service Unavailable", log.getString("message"));
        }
        assertTrue(logs.getJSONObject(1).getString("url").contains("/expo2027/0/0/conference-with-addresses.json?"));
    }
}
