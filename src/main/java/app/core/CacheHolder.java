package app.core;

import java.io.File;
import java.io.IOException;

import org.json.JSONObject;

import android.content.Intent;

import app.sync.ApiClient;
import app.sync.EncryptedPrefs;
import app.ui2.UserApiCallback;
import broadcast.LocalBroadcast;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import pl.elnobex.mkonferencja.model.CurrentUser;

/**
 * The answer to UserApi.updateProfile: a returned user is stored as the current one and announced
 * ("event-user-new-data"), then the callback gets the reply; an error goes through ApiClient's
 * handling, whose retry sends the same profile again (FileSaveRunnable).
 */
public final class CacheHolder implements Callback {
    public final int kind;
    public UserApi client;
    public UserApiCallback callback;
    public CurrentUser profile;
    public File photoFile;
    public boolean deletePhoto;

    public CacheHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        client.notifyFailure(callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            JSONObject user = json.optJSONObject("user");
            if (user != null && user.optInt("id", 0) != 0) {
                new EncryptedPrefs("global", true).putString("user", user.toString());
            }
            LocalBroadcast.getInstance(client.context).sendBroadcast(new Intent("event-user-new-data"));
            client.notifyWithValue(callback, json);
        } else {
            ApiClient.handleResponse(response, json, callback, new FileSaveRunnable(this, callback, profile, photoFile, deletePhoto));
        }
    }
}
