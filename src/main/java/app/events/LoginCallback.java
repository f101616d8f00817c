package app.events;

import java.io.IOException;

import org.json.JSONObject;

import app.auth.AuthToken;
import app.conference.SessionController;
import app.core.UserApi;
import app.network.ApiError;
import app.sync.ApiClient;
import app.sync.EncryptedPrefs;
import app.sync.WallChatSync;
import app.ui2.ApiCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The reply of the login request (login_check). A refused login or a failed connection goes to the
 * session controller as an error; on success the access and refresh tokens it returns are stored
 * in the "global" store and the user is fetched, whose reply (ApiCallback kind 11) ends the login.
 */
public final class LoginCallback implements Callback {
    public final UserApi userApi;
    public final SessionController controller;
    public final boolean rememberLogin;
    public final String conferenceId;

    public LoginCallback(UserApi userApi, SessionController controller, boolean rememberLogin, String conferenceId) {
        this.userApi = userApi;
        this.controller = controller;
        this.rememberLogin = rememberLogin;
        this.conferenceId = conferenceId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        userApi.mainHandler.post(() -> controller.showLoginError(new ApiError(0, null)));
    }

    @Override
    public void onResponse(Call call, Response response) {
        JSONObject json = ApiClient.readJson(response);
        if (!response.isSuccessful()) {
            ApiError error = new ApiError(response.code(), json);
            userApi.mainHandler.post(() -> controller.showLoginError(error));
            return;
        }
        AuthToken token = new AuthToken();
        token.accessToken = json.optString("token");
        token.refreshToken = json.optString("refresh_token");
        EncryptedPrefs prefs = new EncryptedPrefs("global", true);
        prefs.putString("accessToken", token.accessToken);
        prefs.putString("refreshToken", token.refreshToken);
        WallChatSync.cachedCredentials = token;
        SessionHolder holder = new SessionHolder();
        holder.controller = controller;
        userApi.mainHandler.post(() -> userApi.fetchUser(new ApiCallback(holder, token)));
    }
}
