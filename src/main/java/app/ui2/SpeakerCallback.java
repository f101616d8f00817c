/*
 * Handles replies to requests made from the speaker screen, with kind picking the reaction. Kinds
 * 0 and 1 treat success and failure alike: both hide the progress indicator, then kind 0 redraws
 * the view and kind 1 refreshes the status. Any other kind shows a snackbar on success, or on
 * failure an error dialog whose text depends on the error body.
 */
package app.ui2;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.helpers.SharedHelpers;
import app.network.ApiError;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.SpeakerActivity;

public final class SpeakerCallback implements ResultCallback {
    public final int kind;
    public final SpeakerActivity activity;

    public SpeakerCallback(SpeakerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void deliverResult(ApiError error) {
        switch (kind) {
            // Failure and success end the same way here, so the view is redrawn even when the
            // request failed.
            case 0:
                {
                    u9.h.e(error, "error");
                    SpeakerActivity activity = this.activity;
                    activity.hideProgress();
                    SpeakerActivity.refreshView(activity);
                    return;
                }
            case 1:
                {
                    u9.h.e(error, "error");
                    SpeakerActivity activity = this.activity;
                    activity.hideProgress();
                    SpeakerActivity.refreshStatus(activity);
                    return;
                }
            default:
                {
                    u9.h.e(error, "error");
                    SpeakerActivity activity = this.activity;
                    activity.hideProgress();
                    // A null body goes straight to the general error message.
                    JSONObject object = (JSONObject) error.body;
                    // error code 1022 gets its own message
                    if (object != null && SharedHelpers.containsText(object, "toString(...)", "1022", false)) {
                        String string = activity.getString(2131951701);
                        u9.h.d(string, "getString(...)");
                        DialogUtils.showErrorDialog(activity, string, null, null, 6);
                    } else {
                        String string = activity.getString(2131951968);
                        u9.h.d(string, "getString(...)");
                        DialogUtils.showErrorDialog(activity, string, null, null, 6);
                    }
                    return;
                }
        }
    }

    @Override
    public final void deliverData(Object data) {
        switch (kind) {
            case 0:
                {
                    JSONObject object = (JSONObject) data;
                    SpeakerActivity activity = this.activity;
                    activity.hideProgress();
                    SpeakerActivity.refreshView(activity);
                    return;
                }
            case 1:
                {
                    JSONObject object = (JSONObject) data;
                    SpeakerActivity activity = this.activity;
                    activity.hideProgress();
                    SpeakerActivity.refreshStatus(activity);
                    return;
                }
            default:
                {
                    JSONObject object = (JSONObject) data;
                    SpeakerActivity activity = this.activity;
                    String string = activity.getString(2131951704);
                    u9.h.d(string, "getString(...)");
                    // The snackbar is anchored to the window's content view, and progress is
                    // hidden after it appears.
                    DialogUtils.showSnackbar(activity, string, activity.findViewById(android.R.id.content));
                    activity.hideProgress();
                    return;
                }
        }
    }
}
