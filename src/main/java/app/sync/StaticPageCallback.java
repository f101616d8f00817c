/*
 * Answers a static-page fetch for ConferenceSync: the page id, the byGroup flag and the groups
 * array are kept so a refused response can fetch the same page again with the same arguments.
 * Success and network failure reach the listener through the ConferenceSync instance.
 */
package app.sync;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.screens.ArrayCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to ConferenceSync.fetchStaticPage: the listener gets the page reply; an error goes
 * through ApiClient's handling, whose retry (SubmitRegistrationTask) fetches the page again.
 */
public final class StaticPageCallback implements Callback {
    public final ConferenceSync target;
    public final ArrayCallback listener;
    public final boolean byGroup;
    public final JSONArray groups;
    public final int pageId;

    public StaticPageCallback(ConferenceSync target, ArrayCallback listener, boolean byGroup, JSONArray groups, int pageId) {
        this.target = target;
        this.listener = listener;
        this.byGroup = byGroup;
        this.groups = groups;
        this.pageId = pageId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        target.notifyFailure(listener);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The parsed body goes to the listener on success and to the error routing otherwise.
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            target.notifyWithValue(listener, json);
        } else {
            ApiClient.handleResponse(response, json, listener, new SubmitRegistrationTask(this, pageId, byGroup, groups, listener));
        }
    }
}
