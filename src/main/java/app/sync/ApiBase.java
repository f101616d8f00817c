package app.sync;

import android.content.Context;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.network.ApiError;

/** The API client under the name some of its users give it. */
public abstract class ApiBase extends ApiClient {
    public ApiBase(Context context) {
        super(context);
    }

    public static String querySuffix() {
        return buildQueryString();
    }

    public static JSONObject parseBody(okhttp3.Response response) {
        return readJson(response);
    }

    public static ApiError errorMessage(okhttp3.Response response, JSONObject body) {
        return toApiResponse(response, body);
    }

    /** A refused response: routed as ApiClient.handleResponse does, retry re-sending the request. */
    public static void handleError(okhttp3.Response response, JSONObject body, ResultCallback callback, Runnable retry) {
        handleResponse(response, body, callback, retry);
    }

    public final void notifyError(ResultCallback callback, ApiError error) {
        notifyResult(callback, error);
    }
}
