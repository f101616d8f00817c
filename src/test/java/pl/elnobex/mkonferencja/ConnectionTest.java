package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import pl.elnobex.mkonferencja.activities.LoginActivity;
import pl.elnobex.mkonferencja.activities.MainActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/** Job 43, error reporting and the watchdog: answers of a server that is down are posted to the error log, a lost connection is shown. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionTest extends EventTestBase {
    @Test
    public void unavailableAnswersGoToTheErrorLog() throws Exception {
        MainActivity main = showMain(openEvent()).get();
        // The start's requests are answered (the event with its addresses among them) before the outage.
        waitFor("the start's requests answered", () -> app.sync.AgendaDatabase.getCurrent() != null && MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
        server.outage = 503;
        MainScreenTest.openMenuEntry(main, "About the event");
        waitFor("the error log", () -> server.data().optJSONObject("received").optJSONArray("errorLogs") != null
                && server.data().optJSONObject("received").optJSONArray("errorLogs").length() == 2);
        server.outage = 0;
        JSONArray logs = server.data().getJSONObject("received").getJSONArray("errorLogs");
        boolean eventLogged = false;
        for (int i = 0; i < logs.length(); i++) {
            JSONObject log = logs.getJSONObject(i);
            assertEquals("503", log.getString("code"));
            assertEquals("Service Unavailable", log.getString("message"));
            assertEquals("2025.5.4", log.optString("app_version"));
            // The two requests may fail in either order.
            eventLogged |= log.getString("url").contains("/expo2027/1/2/conference-with-addresses.json?");
        }
        assertTrue(logs.toString(), eventLogged);
    }

    @Test
    public void twoFailuresOneAfterTheOtherShowTheOverlay() {
        MainActivity main = showMain(openEvent()).get();
        waitFor("the start's requests answered", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
        boolean[] overlaid = watchOverlay(main);
        server.outage = -1;
        // Each screen's request fails alone, the second only after the first has failed.
        MainScreenTest.openMenuEntry(main, "Weather");
        waitFor("the first failure", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
        assertFalse(overlaid[0]);
        MainScreenTest.openMenuEntry(main, "Hotels");
        waitFor("the offline overlay", () -> overlaid[0]);
        server.outage = 0;
    }

    @Test
    public void lostConnectionShowsTheOverlayAndSchedulesTheProbe() {
        openEvent();
        // A logged-in user's splash fetches the user and its tags together: both fail while the server is down,
        // and the screen still shown (the login screen here) blinks its offline overlay.
        LoginActivity login = LoginTest.logIn("anna@example.com", "anna123");
        Intent restart = nextStarted(login);
        // The login's last answers are in (one that came after the outage began would hide the overlay again).
        waitFor("the login's requests answered", () -> MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
        // The overlay may go again within one turn of the looper (the error log's answer is a success): each
        // connection news is looked at right after the login screen has taken it.
        boolean[] overlaid = watchOverlay(login);
        server.outage = -1;
        Robolectric.buildActivity(SplashActivity.class, restart).setup();
        waitFor("the offline overlay", () -> overlaid[0]);
        JobScheduler jobs = login.getSystemService(JobScheduler.class);
        assertEquals("pl.elnobex.mkonferencja.manager.ConnectionJobService", jobs.getPendingJob(0).getService().getClassName());
        // The server is back: the next answer hides the overlay, and the user fetch stops retrying.
        server.outage = 0;
        waitFor("the overlay hidden", () -> login.getOverlayView() == null
                && MKApp.instance.httpClient.dispatcher().runningCallsCount() == 0);
    }

    /** Whether the screen has shown its offline overlay, looked at as each connection news reaches it. */
    static boolean[] watchOverlay(app.base.BaseActivity screen) {
        boolean[] overlaid = new boolean[1];
        LocalBroadcastManager.getInstance(screen).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                overlaid[0] |= screen.getOverlayView() != null;
            }
        }, new IntentFilter("EVENT_CONNECTION"));
        return overlaid;
    }
}
