/*
 * Receives the outcome of a UserApi request made for UserActivity, with kind choosing the
 * reaction. On success, kind 0 shows a toast, closes the dialog and logs out, kind 1 chains a
 * gamification profile request, and other kinds close the dialog and log out. On failure, each
 * kind closes the dialog and shows one of several messages chosen from the error's JSON. The same
 * client is reused for the follow-up calls.
 */
package app.ui2;

import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.core.UserApi;
import app.text.StringUtils;
import app.network.ApiError;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.UserActivity;

public final class UserApiCallback implements ResultCallback {
    /**
     * Selects the branch in both deliverData and deliverResult; the UserApi-first constructor
     * fixes it to 1.
     */
    public final int kind;
    public final UserApi client;
    public final UserActivity activity;

    @Override
    public final void deliverData(Object object) {
        switch (kind) {
            case 0: {
                JSONObject jsonObject = (JSONObject) object;
                UserActivity activity = this.activity;
                String message = activity.getString(2131952392);
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // Duration 0 is Toast.LENGTH_SHORT; the dialog closes and the user is logged out
                // right after.
                Toast.makeText(activity, message, 0).show();
                activity.dismissDialog();
                UserApi api = client;
                api.logoutUser(0);
                return;
            }
            case 1: {
                JSONObject jsonObject = (JSONObject) object;
                // Success here does not end the flow: a UserActivityCallback of kind 1 handles the
                // follow-up gamification request.
                UserActivityCallback loginCallback = new UserActivityCallback(this.activity, 1);
                UserApi api = client;
                api.sendProfileGamification(loginCallback);
                return;
            }
            default: {
                JSONObject jsonObject2 = (JSONObject) object;
                UserActivity activity2 = this.activity;
                activity2.dismissDialog();
                UserApi api2 = client;
                api2.logoutUser(0);
                return;
            }
        }
    }

    @Override
    public final void deliverResult(ApiError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        switch (kind) {
            case 0: {
                UserActivity activity = this.activity;
                activity.dismissDialog();
                JSONObject err = (JSONObject) error.json;
                // Kind 0 checks the error JSON for "990" first, uses a second message for any
                // other JSON error, and a third when no JSON came back.
                if (err != null && StringUtils.contains(err, "toString(...)", "990", false)) {
                    String message = activity.getString(2131951980);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.showDialog(activity, message, null, null, 6);
                } else {
                    if (err != null) {
                        String message = activity.getString(2131951930);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        DialogUtils.showDialog(activity, message, null, null, 6);
                    } else {
                        String message = activity.getString(2131951968);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        DialogUtils.showDialog(activity, message, null, null, 6);
                    }
                }
                return;
            }
            case 1: {
                UserActivity activity2 = this.activity;
                activity2.dismissDialog();
                JSONObject err = (JSONObject) error.json;
                // Both "nick" and "953" must be found for the specific message; otherwise the same
                // fallback message is shown with or without JSON.
                if (err != null && StringUtils.contains(err, "toString(...)", "nick", false) &&
                        StringUtils.contains(err, "toString(...)", "953", false)) {
                    String message = activity2.getString(2131951987);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    DialogUtils.showDialog(activity2, message, null, null, 6);
                } else {
                    String message2 = activity2.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(message2, "getString(...)");
                    DialogUtils.showDialog(activity2, message2, null, null, 6);
                }
                return;
            }
            default: {
                UserActivity activity3 = this.activity;
                activity3.dismissDialog();
                JSONObject err = (JSONObject) error.json;
                // Other kinds only distinguish whether the error carried JSON.
                if (err != null) {
                    String message3 = activity3.getString(2131951930);
                    Intrinsics.checkNotNullExpressionValue(message3, "getString(...)");
                    DialogUtils.showDialog(activity3, message3, null, null, 6);
                } else {
                    String message4 = activity3.getString(2131951968);
                    Intrinsics.checkNotNullExpressionValue(message4, "getString(...)");
                    DialogUtils.showDialog(activity3, message4, null, null, 6);
                }
                return;
            }
        }
    }

    /**
     * Always builds a kind 1 callback.
     */
    public UserApiCallback(UserApi api, UserActivity userActivity) {
        this.kind = 1;
        this.client = api;
        this.activity = userActivity;
    }

    /**
     * General constructor; kinds other than 0 and 1 take the default branches.
     */
    public UserApiCallback(UserActivity userActivity, UserApi api, int v) {
        this.kind = v;
        this.activity = userActivity;
        this.client = api;
    }
}
