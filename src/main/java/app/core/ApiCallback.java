/*
 * Handles the outcome of a user-related HTTP call on OkHttp's callback thread, with kind choosing
 * among four behaviors. Results reach the caller through callback, mostly by posting runnables to
 * menuHandler.mainHandler or by asking menuHandler.fetchUser to load the user again. Unsuccessful
 * responses of kind 0 and of the default kind are passed to ApiClient.handleResponse together with
 * a follow-up object built from this instance and the callback.
 */
package app.core;

import android.content.Intent;
import app.network.ApiError;
import app.sync.ApiClient;
import app.sync.EncryptedPrefs;
import app.sync.ErrorRunnable;
import app.sync.ResultRunnable;
import broadcast.LocalBroadcast;
import okhttp3.Callback;
import okhttp3.Response;
import java.io.IOException;
import org.json.JSONObject;
import okhttp3.Call;

public final class ApiCallback implements Callback {
    /**
     * Selects the branch in both callbacks: 0, 1 and 2 have their own cases, and any other value
     * takes the default branch.
     */
    public final int kind;
    public final UserApi menuHandler;
    public final ResultCallback callback;
    /** Kind 0 (updateUser): the user data sent, sent again after a token refresh. */
    public JSONObject object;

    public ApiCallback(UserApi menuHandler, ResultCallback resultCallback, int i) {
        this.kind = i;
        this.menuHandler = menuHandler;
        this.callback = resultCallback;
    }

    @Override // http.Callback
    public final void onFailure(Call request, IOException iOException) {
        // Always 0 here, so each ApiError created below carries 0 and null.
        int i = 0;
        switch (this.kind) {
            case 0:
                // Kind 0 and the default kind react to a network failure the same way: the user is
                // fetched again and the outcome reaches callback from there.
                this.menuHandler.fetchUser(this.callback);
                return;
            case 1:
                iOException.printStackTrace();
                ApiError apiError = new ApiError(i, null);
                // Errors are posted to the main handler so callback runs on that handler's thread
                // rather than OkHttp's; kind 1 tags its ErrorRunnable with 4 and kind 2 with 5.
                this.menuHandler.mainHandler.post(new ErrorRunnable(this.callback, apiError, 4));
                return;
            case 2:
                ApiError apiError2 = new ApiError(i, null);
                this.menuHandler.mainHandler.post(new ErrorRunnable(this.callback, apiError2, 5));
                return;
            default:
                this.menuHandler.fetchUser(this.callback);
                return;
        }
    }

    @Override // http.Callback
    public final void onResponse(Call request, Response response) {
        switch (this.kind) {
            case 0: {
                JSONObject json = ApiClient.readJson(response);
                boolean successful = response.isSuccessful();
                ResultCallback resultCallback = this.callback;
                if (successful) {
                    // A successful update is not delivered directly; the user is reloaded through
                    // fetchUser, so callback gets the fresh data.
                    this.menuHandler.fetchUser(resultCallback);
                } else {
                    // The d_2 object built with 23 is handed to handleResponse alongside the error
                    // body; it holds this instance and resultCallback.
                    ApiClient.handleResponse(response, json, resultCallback, new com.google.android.material.datepicker.d_2(this, 23, resultCallback));
                }
                return;
            }
            case 1:
                ApiClient.readJson(response);
                this.menuHandler.mainHandler.post(new ResultRunnable(1, this.callback));
                return;
            case 2:
                // The body is never read in this branch, so the response is closed explicitly
                // before the user is fetched.
                response.close();
                this.menuHandler.fetchUser(this.callback);
                return;
            default: {
                JSONObject json = ApiClient.readJson(response);
                boolean successful = response.isSuccessful();
                ResultCallback resultCallback = this.callback;
                if (successful) {
                    JSONObject user = json.optJSONObject("user");
                    // Only a user with a real id is stored
                    if (user != null && user.optInt("id", 0) != 0) {
                        // Saved as JSON text under the key "user" in the encrypted "global"
                        // preferences.
                        new EncryptedPrefs("global", true).putString("user", user.toString());
                    }
                    Intent intent = new Intent("event-user-new-data");
                    // Sent whether or not a user was stored, so listeners hear about every
                    // successful response.
                    LocalBroadcast.getInstance(this.menuHandler.context).sendBroadcast(intent);
                    // user is null when the response has no "user" object; it is posted with
                    // resultCallback all the same.
                    this.menuHandler.mainHandler.post(new com.google.android.material.datepicker.d_2(resultCallback, 27, user));
                } else {
                    ApiClient.handleResponse(response, json, resultCallback, new com.google.android.material.datepicker.d_2(this, 28, resultCallback));
                }
                return;
            }
        }
    }
}
