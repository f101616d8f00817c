package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;

import androidx.startup.InitializationProvider;

import app.database.StatisticsManager;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;

/** Job 42, usage statistics: when the app leaves the foreground its session and events go to the server, with the event's group. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends EventTestBase {
    @Test
    public void leavingTheAppSendsTheSessionAndItsEvents() throws Exception {
        Intent intent = openEvent();
        // Android creates androidx.startup's provider (which starts ProcessLifecycleOwner) with the process;
        // Robolectric creates none. Created after openEvent: Robolectric never stops the splash and switcher that finished there.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<MainActivity> main = showMain(intent);
        // The user looks at the event switcher, which shows the app's own group first, then comes back to the event.
        ActivityController<EventSwitcherActivity> switcher = Robolectric.buildActivity(EventSwitcherActivity.class).setup();
        waitFor("the switcher's groups", () -> switcher.get().events != null);
        switcher.pause().stop().destroy();
        main.pause().resume();
        MainScreenTest.openMenuEntry(main.get(), "About the app");
        waitFor("the about screen", () -> "About the app".contentEquals(main.get().getSupportActionBar().getTitle()));
        // Sessions of 5 s or less are left out of what is sent.
        long longEnough = StatisticsManager.sessionStartTime + 6000;
        waitFor("the session to last 6 s", () -> System.currentTimeMillis() > longEnough);
        main.pause().stop().destroy();
        waitFor("the statistics", () -> server.data().optJSONObject("received").has("statistics"));
        waitFor("the sync to be noted", () -> MKApp.instance.getStatisticsManager().publicPrefs.getLong("lastSync") > 0);

        JSONArray posts = server.data().getJSONObject("received").getJSONArray("statistics");
        assertEquals(1, posts.length());
        // The body names the app that sends it.
        assertEquals("android", posts.getJSONObject(0).optString("device_type"));
        JSONObject session = posts.getJSONObject(0).getJSONArray("sessions").getJSONObject(0);
        assertEquals("expo2027", session.getString("conference"));
        assertTrue(session.getInt("end") - session.getInt("start") > 5);
        JSONArray events = posts.getJSONObject(0).getJSONArray("events");
        boolean aboutOpened = false;
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            aboutOpened |= event.getInt("module") == 17 && event.getInt("eventType") == 3 && event.getInt("sessionId") == session.getInt("sessionId")
                    && event.getString("conferenceGroup").equals("EXPO2027");
        }
        assertTrue("the opened module is among the events: " + events, aboutOpened);
    }
}
