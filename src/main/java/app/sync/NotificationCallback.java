package app.sync;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import admin.callbacks.AdminPushCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to PushApi.sendNotification, keeping the request's arguments: the callback gets the
 * reply; an error goes through ApiClient's handling, whose retry (NotifyTask) sends the same
 * notification again.
 */
public final class NotificationCallback implements Callback {
    public PushApi api;
    public AdminPushCallback callback;
    public HashMap map;
    public String title;
    public int date;
    public JSONArray groups;
    public JSONArray tags;

    @Override
    public void onFailure(Call call, IOException e) {
        api.notifyFailure(callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            api.notifyWithValue(callback, json);
        } else {
            ApiClient.handleResponse(response, json, callback, new NotifyTask(this, map, title, date, groups, tags, callback));
        }
    }
}
