package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import app.database.StatisticsManager;
import pl.elnobex.mkonferencja.activities.MainActivity;
import views.ActivityViewHolder;

/** Job 42, usage statistics: when the app leaves the foreground its session and events go to the server. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTest extends EventTestBase {
    @Test
    public void leavingTheAppSendsTheSessionAndItsEvents() throws Exception {
        Intent intent = openEvent();
        // Android creates androidx.startup's provider (which starts ProcessLifecycleOwner) with the process;
        // Robolectric creates none. Created after openEvent: Robolectric never stops the splash and switcher that finished there.
        Robolectric.setupContentProvider(InitializationProvider.class);
        dropEarlierTestsApps();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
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
        JSONObject session = posts.getJSONObject(0).getJSONArray("sessions").getJSONObject(0);
        assertEquals("expo2027", session.getString("conference"));
        assertTrue(session.getInt("end") - session.getInt("start") > 5);
        JSONArray events = posts.getJSONObject(0).getJSONArray("events");
        boolean aboutOpened = false;
        for (int i = 0; i < events.length(); i++) {
            JSONObject event = events.getJSONObject(i);
            aboutOpened |= event.getInt("module") == 17 && event.getInt("eventType") == 3 && event.getInt("sessionId") == session.getInt("sessionId");
        }
        assertTrue("the opened module is among the events: " + events, aboutOpened);
    }

    /** A process holds one application: the process-lifecycle watchers the apps of earlier tests in this JVM left go. */
    @SuppressWarnings("unchecked")
    private static void dropEarlierTestsApps() throws Exception {
        Lifecycle lifecycle = ProcessLifecycleOwner.get().getLifecycle();
        Field observerMap = LifecycleRegistry.class.getDeclaredField("observerMap");
        observerMap.setAccessible(true);
        List<LifecycleObserver> earlier = new ArrayList<>();
        for (Map.Entry<LifecycleObserver, ?> entry : (Iterable<Map.Entry<LifecycleObserver, ?>>) observerMap.get(lifecycle)) {
            if (entry.getKey() instanceof ActivityViewHolder && entry.getKey() != MKApp.instance.lifecycleObserver) {
                earlier.add(entry.getKey());
            }
        }
        earlier.forEach(lifecycle::removeObserver);
    }

    @After
    public void endProcess() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(MKApp.instance.lifecycleObserver);
    }
}
