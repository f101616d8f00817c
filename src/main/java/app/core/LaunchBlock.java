/*
 * Handles the HTTP answer to a password reset. A network failure reaches the callback with no
 * data, a successful status delivers the parsed JSON, and any other status is passed to
 * ApiClient.handleResponse together with a retry.
 */
package app.core;

import java.io.IOException;

import org.json.JSONObject;

import app.sync.ApiClient;
import app.ui2.SubmitCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The answer to UserApi.resetPassword: the callback gets the reply, or the error handling of
 * ApiClient runs with a retry of the same request.
 */
public final class LaunchBlock implements Callback {
    public final UserApi api;
    public final SubmitCallback callback;
    /**
     * type and value are kept so the retry can reissue the same resetPassword request.
     */
    public final int type;
    public final String value;
    public final int kind;

    public LaunchBlock(UserApi api, SubmitCallback callback, int type, String value, int kind) {
        this.api = api;
        this.callback = callback;
        this.type = type;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        api.notifyFailure(callback);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // The body is read before the status check so both branches can use the same JSON.
        JSONObject json = ApiClient.readJson(response);
        if (response.isSuccessful()) {
            api.notifyWithValue(callback, json);
        } else {
            // The lambda is only the retry; ApiClient decides whether to run it, and running it
            // sends resetPassword again with the same arguments.
            ApiClient.handleResponse(response, json, callback, () -> api.resetPassword(type, value, callback));
        }
    }
}
