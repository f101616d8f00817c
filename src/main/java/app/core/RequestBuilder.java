package app.core;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import app.screens.ResponseHandler;
import app.sync.ApiClient;
import app.sync.PushTask;
import app.sync.WallChatSync;
import app.ui2.UserApiCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to two posts: a password change (UserApi.changePassword) and a wall entry
 * (WallChatSync.postWallEntry). The listener gets the reply; an error goes through ApiClient's
 * handling, whose retry (PushTask) sends the same post again.
 */
public final class RequestBuilder implements Callback {
    public final ApiClient api;
    public final ResultCallback callback;
    public final Object first;
    public final Object second;
    public final String third;

    public RequestBuilder(UserApi api, UserApiCallback callback, String nick, String oldPassword, String newPassword) {
        this.api = api;
        this.callback = callback;
        this.first = nick;
        this.second = oldPassword;
        this.third = newPassword;
    }

    public RequestBuilder(WallChatSync api, ResponseHandler callback, File photo, File video, String message) {
        this.api = api;
        this.callback = callback;
        this.first = photo;
        this.second = video;
        this.third = message;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        api.notifyFailure(callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            // A posted wall entry comes back with the wall's changes, which the wall's list shows.
            if (api instanceof WallChatSync && json != null) WallChatSync.syncWall((WallChatSync) api, json);
            api.notifyWithValue(callback, json);
            return;
        }
        PushTask retry = api instanceof UserApi
                ? new PushTask(this, (String) first, (String) second, third, (UserApiCallback) callback)
                : new PushTask(this, (File) first, (File) second, third, (ResponseHandler) callback);
        ApiClient.handleResponse(response, json, callback, retry);
    }
}
