package app.api;

import org.json.JSONArray;

import app.core.UserApi;

/** What the event's list requests send to name the current user's event audience: the user's groups. */
public final class ConferenceApi {
    public static JSONArray currentConferenceId() {
        return UserApi.getUserGroups();
    }
}
