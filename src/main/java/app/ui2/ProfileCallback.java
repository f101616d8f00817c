/*
 * Receives the results of ProfileActivity network calls, with mode telling which request it
 * serves. Modes 0 and 1 do the same on success and on error: dismiss the dialog, then open the
 * chat or the meeting screen. Any other mode serves the business-card send. There, success shows a
 * snackbar, and an error shows one of two info dialogs chosen from the error payload. Every path
 * dismisses the dialog.
 */
package app.ui2;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.network.ApiError;
import app.text.StringUtils;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.ProfileActivity;

public final class ProfileCallback implements ResultCallback {
    public final ProfileActivity activity;
    public final int mode;

    public ProfileCallback(ProfileActivity profileActivity, int i) {
        mode = i;
        this.activity = profileActivity;
    }

    @Override // app.core.ResultCallback
    public final void deliverData(Object data) {
        switch (mode) {
            case 0:
                JSONObject json = (JSONObject) data;

                ProfileActivity profileActivity = this.activity;
                profileActivity.dismissDialog();
                // The chat opens whatever data came back, and the error path below opens it too.
                ProfileActivity.openChat(profileActivity);
                return;
            case 1:
                JSONObject json2 = (JSONObject) data;
                ProfileActivity profileActivity2 = this.activity;
                profileActivity2.dismissDialog();
                ProfileActivity.openMeeting(profileActivity2);
                return;
            default:
                JSONObject json3 = (JSONObject) data;
                ProfileActivity profileActivity3 = this.activity;
                // Confirmation snackbar anchored to the activity's root content view; the dialog
                // is dismissed only after it is shown.
                String string = profileActivity3.getString(2131951704);
                u9.h.d(string, "getString(...)");
                DialogUtils.showSnackbar(profileActivity3, string, profileActivity3.findViewById(android.R.id.content));
                profileActivity3.dismissDialog();
                return;
        }
    }

    @Override // app.core.ResultCallback
    public final void deliverResult(ApiError error) {
        switch (mode) {
            case 0:
                u9.h.e(error, "error");

                ProfileActivity profileActivity = this.activity;
                profileActivity.dismissDialog();
                // Same outcome as success: the failure is not reported to the user and navigation
                // continues.
                ProfileActivity.openChat(profileActivity);
                return;
            case 1:
                u9.h.e(error, "error");
                ProfileActivity profileActivity2 = this.activity;
                profileActivity2.dismissDialog();
                ProfileActivity.openMeeting(profileActivity2);
                return;
            default:
                u9.h.e(error, "error");
                ProfileActivity profileActivity3 = this.activity;
                profileActivity3.dismissDialog();
                // error.data may be absent; in that case the generic message below is shown.
                JSONObject json = (JSONObject) error.data;
                // A payload containing "1022" selects its own message; any other payload falls
                // through to the generic text.
                if (json != null && StringUtils.jsonContains(json, "toString(...)", "1022", false)) {
                    String string = profileActivity3.getString(2131951701);
                    u9.h.d(string, "getString(...)");
                    DialogUtils.showInfoDialog(profileActivity3, string, null, null, 6);
                    return;
                }
                String string2 = profileActivity3.getString(2131951968);
                u9.h.d(string2, "getString(...)");
                DialogUtils.showInfoDialog(profileActivity3, string2, null, null, 6);
                return;
        }
    }
}
