/*
 * Forwards the result of an OkHttp survey request to a RequestCallback through the owning
 * ConferenceSync. A failure goes to owner.notifyFailure in every mode. A response body is read
 * with ApiBase.readResponseBody. A successful body goes to notifyWithValue. Any other response
 * goes to ApiBase.handleResponse together with a d_2 built from this handler, a number and the
 * listener. The number is 10 in mode 0 and 13 otherwise. Outside mode 0, a successful response
 * first writes its "my_votes" array into the session.
 */
package app.sync;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui2.RequestCallback;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.Call;
import pl.elnobex.mkonferencja.MKApp;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles survey request responses. Outside mode 0 it also saves the
 * returned "my_votes" list before delivering the response.
 */
public final class SurveyResponseHandler implements Callback {

    /**
     * 0 selects the plain path; any other value adds vote persistence and the other handleResponse
     * number.
     */
    public final int mode;
    public final ConferenceSync owner;
    public final RequestCallback listener;

    public SurveyResponseHandler(
            ConferenceSync owner,
            RequestCallback callback,
            int mode) {
        this.mode = mode;
        this.owner = owner;
        this.listener = callback;
    }

    @Override
    public void onFailure(Call request, IOException exception) {
        // Both branches make the same call, so the listener hears about a failure whatever the
        // mode.
        switch (mode) {
            case 0:
                owner.notifyFailure(listener);
                return;
            default:
                owner.notifyFailure(listener);
                break;
        }
    }

    @Override
    public void onResponse(
            Call request, Response response) {
        switch (mode) {
            case 0:
                JSONObject body =
                        ApiBase.readResponseBody(response);
                // isSuccessful covers HTTP codes 200 to 299. The body is read before this check,
                // so both paths receive it.
                if (response.isSuccessful()) {
                    owner.notifyWithValue(listener, body);
                    return;
                } else {
                    ApiBase.handleResponse(
                            response,
                            body,
                            listener,
                            new com.google.android.material.datepicker.d_2(this, 10, listener));
                    return;
                }

            default:
                JSONObject body2 =
                        ApiBase.readResponseBody(response);
                RequestCallback requestCallback =
                        listener;
                if (response.isSuccessful()) {
                    JSONArray myVotes =
                            body2.optJSONArray("my_votes");
                    // optJSONArray returns null when "my_votes" is missing or not an array. The
                    // saved votes are then left as they were, and the listener is still notified.
                    if (myVotes != null) {
                        MKApp app = MKApp.instance;
                        Intrinsics.checkNotNull(app);
                        // With no session the votes are not stored, but the success path still
                        // continues to notifyWithValue.
                        if (app.session() != null) {
                            MKApp app2 = MKApp.instance;
                            Intrinsics.checkNotNull(app2);
                            // The array is stored as its JSON text, so votes [3, 7] are saved as
                            // the string "[3,7]".
                            app2.session()
                                    .putString("myVotes", myVotes.toString());
                        }
                    }
                    // This runs after the votes are stored, so a listener that reads "myVotes"
                    // sees the new list.
                    owner.notifyWithValue(requestCallback, body2);
                    return;
                } else {
                    ApiBase.handleResponse(
                            response,
                            body2,
                            requestCallback,
                            new com.google.android.material.datepicker.d_2(this, 13, requestCallback));
                    return;
                }
        }
    }
}
