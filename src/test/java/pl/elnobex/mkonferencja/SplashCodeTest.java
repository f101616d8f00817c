package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Call;
import okhttp3.HttpUrl;

import pl.elnobex.mkonferencja.activities.SplashActivity;
import pl.elnobex.mkonferencja.model.ConferenceGroup;

/** Job 2, joining an event by code: the splash's code field, where a code is sent, and what the user is told when it fails. */
@RunWith(RobolectricTestRunner.class)
public class SplashCodeTest extends AppTestBase {
    /** The splash with its code form, as the event switcher's "add an event" opens it. */
    static SplashActivity codeForm() {
        Intent open = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class).putExtra("showInput", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        waitFor("the event code field", () -> splash.findViewById(R.id.event_code_card).isShown());
        return splash;
    }

    static void submit(SplashActivity splash, String code) {
        type(splash.findViewById(R.id.event_code_input), code);
        tap(splash.findViewById(R.id.button_open_event));
    }

    /** The first text on screen that starts with the given text. */
    static String textStartingWith(View view, String start) {
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(start)) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = textStartingWith(((ViewGroup) view).getChildAt(i), start);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void waitForMessage(SplashActivity splash, String text) {
        waitFor("\"" + text + "\"", () -> textStartingWith(splash.getWindow().getDecorView(), text) != null);
    }

    @Test
    public void codeFieldTakesLettersDigitsAndDashesUpToEight() {
        SplashActivity splash = codeForm();
        LoginTest.assertFieldsNamed(splash.getWindow().getDecorView());
        EditText field = splash.findViewById(R.id.event_code_input);
        field.getText().append("EXPO");
        // A pasted piece with a character that is not allowed is dropped whole, and the user is told why.
        field.getText().append("20!7");
        assertEquals("EXPO", field.getText().toString());
        waitForMessage(splash, splash.getString(R.string.error_character_not_allowed, "20!7"));
        // Beyond eight characters the rest is cut off; a dash is allowed.
        field.getText().append("-27XYZ");
        assertEquals("EXPO-27X", field.getText().toString());
    }

    @Test
    public void codeChoosesTheServerByItsForm() {
        SplashActivity splash = codeForm();
        // code -> {host, the code in the request path}
        String[][] cases = {{"123456", "demo.events.example", "123456"}, {"-ab12", "dev.events.example", "ab12"},
                {"12345A", "events.example", "12345A"}, {"-abc", "events.example", "-abc"}, {"1234567", "events.example", "1234567"}};
        okhttp3.Dispatcher dispatcher = MKApp.instance.httpClient.dispatcher();
        for (String[] c : cases) {
            HttpUrl[] sent = new HttpUrl[1];
            // The stand-in answers inside a lock on itself: holding it keeps the request running, so the URL the
            // app asked for (before the redirect setting maps its host to the stand-in) can be read from the call.
            synchronized (server) {
                submit(splash, c[0]);
                waitFor("the request for " + c[0], () -> {
                    for (Call call : dispatcher.runningCalls()) {
                        // (The app may be refreshing its stored group 8862 meanwhile.)
                        if (call.request().url().encodedPath().endsWith("/" + c[2] + "/conference-group.json")) {
                            sent[0] = call.request().url();
                        }
                    }
                    return sent[0] != null;
                });
            }
            assertEquals(c[0], c[1], sent[0].host());
            assertTrue(c[0] + ": " + sent[0], sent[0].encodedPath().startsWith("/api/"));
            // None of these codes is known to the stand-in: the failure is shown and the form stays for the next try.
            waitForMessage(splash, splash.getString(R.string.err_failed) + " (404 - ");
            waitFor("the request finished", () -> dispatcher.runningCallsCount() == 0);
        }
    }

    @Test
    public void failuresAreToldByTheirKind() throws Exception {
        JSONArray groups = server.data().optJSONArray("groups");
        groups.put(new JSONObject().put("guid", "EMPTY27").put("code", "EMPTY27").put("name", "Empty").put("conferences", new JSONArray()));
        groups.put(new JSONObject().put("guid", "GONE27").put("code", "GONE27").put("name", "Gone").put("removed", true)
                .put("conferences", new JSONArray().put("expo2027")));
        SplashActivity splash = codeForm();

        // A group without events (204), a removed group (403), an unknown code (404) and no server at all.
        submit(splash, "EMPTY27");
        waitForMessage(splash, splash.getString(R.string.err_no_content));
        submit(splash, "GONE27");
        waitForMessage(splash, splash.getString(R.string.err_group_removed));
        submit(splash, "NONE27");
        String failed = splash.getString(R.string.err_failed) + " (404 - ";
        waitForMessage(splash, failed);
        assertTrue(textStartingWith(splash.getWindow().getDecorView(), failed).contains("NONE27"));
        System.setProperty("mkonferencja.server", "http://127.0.0.1:" + closedPort());
        submit(splash, "EXPO2027");
        waitForMessage(splash, splash.getString(R.string.err_invalid_sync));
        // None of these joined a group.
        for (Object group : MKApp.instance.getGroupRepository().getGroups()) {
            assertTrue(((ConferenceGroup) group).guid, ((ConferenceGroup) group).guid.equals("8862"));
        }
    }

    /** A port nothing listens on. */
    static int closedPort() throws Exception {
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    @Test
    public void splashHoldsOneSecondUnlessAnEventIsNamed() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        long remaining = splash.getRemainingDelay();
        assertTrue("" + remaining, remaining > 0 && remaining <= 1000);
        splash.startTime = System.currentTimeMillis() - 1500;
        assertEquals(0, splash.getRemainingDelay());

        // Opened for a given event (a link, a notification, the switcher) it does not wait.
        Intent named = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class).putExtra("slug", "expo2027");
        SplashActivity forEvent = Robolectric.buildActivity(SplashActivity.class, named).setup().get();
        assertEquals(0, forEvent.getRemainingDelay());
    }
}
