/*
 * Routes the results of profile-related API calls back to the user screen, with kind choosing the
 * reaction. Kind 1 starts a participants fetch for the user's groups whose callback is kind 0.
 * Kind 0 shows the screen's error for both data and errors. Kind 2 reports a profile update with a
 * snackbar and an ACTION_PROFILE_STATUS_CHANGED broadcast. Kind 3 shows a pending-payment dialog
 * containing the returned text, and any other kind reloads the settings and the tag count. Error
 * callbacks for kind 2 and above hide progress and then choose between a server message and a
 * generic message.
 */
package app.ui2;

import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.UserActivity;
import app.callback.ActivityUserBinding;
import app.core.ResultCallback;
import app.core.UserApi;
import app.network.ApiError;
import app.sync.ConferenceSync;
import app.util2.DialogUtils;

public final class UserActivityCallback implements ResultCallback {
    public final int kind;
    public final UserActivity activity;

    public UserActivityCallback(UserActivity userActivity, int i) {
        this.kind = i;
        this.activity = userActivity;
    }

    @Override // app.core.ResultCallback
    public final void deliverData(Object obj) {
        switch (this.kind) {
            case 0:
                JSONObject result = (JSONObject) obj;
                UserActivity.showError(this.activity);
                return;
            case 1:
                JSONObject it = (JSONObject) obj;
                UserActivity userActivity = this.activity;
                // A success here starts a second request. Its outcome, success or failure, arrives
                // in a new callback of kind 0.
                new ConferenceSync(userActivity).fetchParticipantsIntegrated(UserApi.getUserGroups(), new UserActivityCallback(userActivity, 0));
                return;
            case 2:
                JSONObject it2 = (JSONObject) obj;
                UserActivity userActivity2 = this.activity;
                userActivity2.hideProgress();
                ActivityUserBinding activityUserBinding = userActivity2.binding;
                if (activityUserBinding != null) {
                    // The progress view is hidden in addition to hideProgress(). A null binding
                    // skips the snackbar and the broadcast and ends in throw null, which raises a
                    // NullPointerException.
                    activityUserBinding.progressView.setVisibility(8);
                    String string = userActivity2.getString(R.string.profile_updated);
                    u9.h.d(string, "getString(...)");
                    DialogUtils.showSnackbar(userActivity2, string, userActivity2.findViewById(android.R.id.content));
                    // The broadcast uses the application context, so it is not tied to this
                    // screen's lifetime.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(userActivity2.getApplicationContext()).sendBroadcast(new Intent("ACTION_PROFILE_STATUS_CHANGED"));
                    return;
                }
                u9.h.j("binding");
                throw null;
            case 3:
                String it3 = (String) obj;
                UserActivity userActivity3 = this.activity;
                userActivity3.hideProgress();
                // The string delivered by the call becomes the dialog body under the
                // payment-pending title, with a retry label on the button.
                DialogUtils.showConfirmDialog(userActivity3, userActivity3.getString(R.string.payment_pending_title), it3, null, userActivity3.getString(R.string.retry), null, null, 1012);
                return;
            default:
                JSONObject it4 = (JSONObject) obj;
                UserActivity userActivity4 = this.activity;
                userActivity4.hideProgress();
                // The stored settings still hold the tags from before the save: they are fetched
                // again, and the tags card bound anew once they are in.
                new UserApi(userActivity4).refreshUserConfig(new UserActivityHolder(userActivity4), true);
                // loadTags runs now without waiting for the refresh. The count below reads tags
                // after this call, and a null array passes null as the format argument.
                userActivity4.loadTags();
                ActivityUserBinding activityUserBinding2 = userActivity4.binding;
                if (activityUserBinding2 != null) {
                    JSONArray tags = userActivity4.tags;
                    activityUserBinding2.tagCountView.setText(userActivity4.getString(R.string.tags_count_selected, tags != null ? Integer.valueOf(tags.length()) : null));
                    return;
                }
                u9.h.j("binding");
                throw null;
        }
    }

    @Override // app.core.ResultCallback
    public final void deliverResult(ApiError apiError) {
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 show the error without calling hideProgress, unlike kinds 2 and
                // above.
                u9.h.e(apiError, "error");
                UserActivity.showError(this.activity);
                return;
            case 1:
                u9.h.e(apiError, "error");
                UserActivity.showError(this.activity);
                return;
            case 2:
                u9.h.e(apiError, "error");
                UserActivity userActivity = this.activity;
                userActivity.hideProgress();
                // Non-null error data selects the server-side update message, and null data
                // selects the generic try-again message.
                if (((JSONObject) apiError.data) != null) {
                    String string = userActivity.getString(R.string.error_profile_update_server);
                    u9.h.d(string, "getString(...)");
                    DialogUtils.showMessageDialog(userActivity, string, null, null, 6);
                    return;
                }
                String string2 = userActivity.getString(R.string.error_try_again_later);
                u9.h.d(string2, "getString(...)");
                DialogUtils.showMessageDialog(userActivity, string2, null, null, 6);
                return;
            case 3:
                u9.h.e(apiError, "error");
                UserActivity userActivity2 = this.activity;
                userActivity2.hideProgress();
                if (((JSONObject) apiError.data) != null) {
                    String string3 = userActivity2.getString(R.string.error_profile_update_server);
                    u9.h.d(string3, "getString(...)");
                    DialogUtils.showMessageDialog(userActivity2, string3, null, null, 6);
                    return;
                }
                String string4 = userActivity2.getString(R.string.error_try_again_later);
                u9.h.d(string4, "getString(...)");
                DialogUtils.showMessageDialog(userActivity2, string4, null, null, 6);
                return;
            default:
                u9.h.e(apiError, "error");
                UserActivity userActivity3 = this.activity;
                userActivity3.hideProgress();
                // This makes the same choice as kinds 2 and 3 with the test reversed: null data
                // gives the try-again text and any data gives the server message.
                if (((JSONObject) apiError.data) == null) {
                    String string5 = userActivity3.getString(R.string.error_try_again_later);
                    u9.h.d(string5, "getString(...)");
                    DialogUtils.showMessageDialog(userActivity3, string5, null, null, 6);
                    return;
                }
                String string6 = userActivity3.getString(R.string.error_profile_update_server);
                u9.h.d(string6, "getString(...)");
                DialogUtils.showMessageDialog(userActivity3, string6, null, null, 6);
                return;
        }
    }
}
