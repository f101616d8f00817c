package pl.elnobex.mkonferencja;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.UserApi;
import app.network.ApiError;
import app.sync.EncryptedPrefs;
import server.Server;

/**
 * The logged-in session behind every job that needs login: what the app does when the server refuses its
 * access token (ApiClient.handleResponse).
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTokenTest extends EventTestBase {
    /** Fetches the user as the app does (user.json) and returns what reached the callback, once anything did. */
    private Object[] fetchUser() {
        Object[] got = new Object[1];
        new UserApi(ApplicationProvider.getApplicationContext()).fetchUser(into(got));
        return got;
    }

    /** A stand-in whose access tokens last one second. */
    private void shortLivedTokens() throws Exception {
        server.stop();
        server.data().optJSONObject("settings").put("tokenTtl", 1);
        server = new Server(server.data());
        System.setProperty("mkonferencja.server", "http://127.0.0.1:" + server.start(0));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheRequestRepeated() throws Exception {
        shortLivedTokens();
        openEvent();
        LoginTest.logIn("anna@example.com", "anna123");
        EncryptedPrefs global = new EncryptedPrefs("global", true);
        String oldRefresh = global.getString("refreshToken", "");
        Thread.sleep(2100);

        // The refused request is sent again with the new token and its answer reaches the caller.
        Object[] got = fetchUser();
        waitFor("the user", () -> got[0] != null);
        assertTrue(String.valueOf(got[0]), got[0] instanceof JSONObject);
        assertEquals("anna", ((JSONObject) got[0]).optString("nick"));
        assertNotEquals(oldRefresh, global.getString("refreshToken", ""));
        assertTrue(UserApi.isLoggedIn());
    }

    @Test
    public void profileSaveRefusedForItsTokenIsSentAgainAfterTheRefresh() throws Exception {
        shortLivedTokens();
        openEvent();
        LoginTest.logIn("anna@example.com", "anna123");
        Thread.sleep(2100);

        // The profile's tags saved (user.json, as the profile's tag picker sends them) with a token that ran out:
        // the save is refused, the token refreshed, the save sent again, and its answer reaches the caller.
        Object[] got = new Object[1];
        new UserApi(ApplicationProvider.getApplicationContext()).updateUser(new JSONObject().put("tags", "[1,2,3]"), into(got));
        waitFor("the answer", () -> got[0] != null);
        assertTrue(String.valueOf(got[0]), got[0] instanceof JSONObject);
        assertEquals(3, server.data().optJSONArray("users").optJSONObject(3).optJSONArray("tags").length());
    }

    @Test
    public void refusedRefreshIsReportedToTheCaller() throws Exception {
        openEvent();
        LoginTest.logIn("anna@example.com", "anna123");
        JSONArray users = server.data().optJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            if ("anna@example.com".equals(users.optJSONObject(i).optString("email"))) {
                users.optJSONObject(i).put("deleted", true);
            }
        }

        // The account is gone: the request is refused, so is the token refresh, and the caller hears of it.
        Object[] got = fetchUser();
        waitFor("the answer", () -> got[0] != null);
        assertTrue(String.valueOf(got[0]), got[0] instanceof ApiError);
        assertEquals(401, ((ApiError) got[0]).status);
    }
}
