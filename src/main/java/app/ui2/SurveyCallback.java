/*
 * Handles replies to survey requests, with kind choosing the reaction. Kind 0 hands a
 * SurveyRefreshCoroutine to the screen after either outcome. Any other kind handles a submission.
 * Success shows the server's message in a dialog, or a fixed toast and a close. Failure shows a
 * dialog chosen from the error body. The screen result is set to RESULT_OK on success and on a
 * rejection carrying code 1042.
 */
package app.ui2;

import android.text.TextUtils;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.ResultCallback;
import app.network.ApiError;
import app.collections.CollectionsUtil;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.activities.SurveyActivity;

public final class SurveyCallback implements ResultCallback {
    public final int kind;

    public final SurveyActivity activity;

    public SurveyCallback(SurveyActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void deliverResult(ApiError error) {
        int i = this.kind;
        u9.h.e(error, "error");
        switch (i) {
            case 0:
                int flag = SurveyActivity.DEFAULT_FLAG;
                SurveyActivity this$0 = this.activity;
                G9.B_2.w(androidx.lifecycle.S_2.f(this$0), null, new SurveyRefreshCoroutine(this$0, null), 3);
                // Progress is hidden only on this failure path. Success in kind 0 does not hide it
                // here.
                this$0.hideProgress();
                return;
            default:
                SurveyActivity $this = this.activity;
                $this.hideProgress();
                JSONObject errorJson = (JSONObject) error.body;
                if (errorJson != null) {
                    JSONArray errorsArray = errorJson.optJSONArray("errors");
                    if (errorsArray != null && errorsArray.length() > 0) {
                        String errString = errorsArray.toString();
                        u9.h.d(errString, "toString(...)");
                        // error code 1042 is shown with the server's message
                        if (D9.h.W(errString, "1042", false)) {
                            // The dialog text is the message field of the first entry in errors,
                            // not a resource string.
                            String message = CollectionsUtil.optString("message", errorsArray.optJSONObject(0));
                            String string = $this.getString(2131952381);
                            u9.h.d(string, "getString(...)");
                            DialogUtils.showMessageDialog($this, message, string, null, new SurveyFinisher($this, 1), 57);
                            // Result -1 is RESULT_OK, so the caller sees this rejection as a
                            // completed survey. The activity is not finished here; SurveyFinisher
                            // kind 1 is attached to the dialog.
                            $this.setResult(-1);
                            return;
                        }
                    }
                    // Reached when errors is missing, is empty, or does not mention 1042.
                    String string2 = $this.getString(2131952571);
                    u9.h.d(string2, "getString(...)");
                    DialogUtils.showErrorDialog($this, string2, null, null, 6);
                } else {
                    // A null body gets the general error text.
                    String string3 = $this.getString(2131951968);
                    u9.h.d(string3, "getString(...)");
                    DialogUtils.showErrorDialog($this, string3, null, null, 6);
                }
                return;
        }
    }

    @Override
    public final void deliverData(Object data) {
        int i = this.kind;
        switch (i) {
            case 0:
                JSONObject object = (JSONObject) data;
                int flag = SurveyActivity.DEFAULT_FLAG;
                SurveyActivity this$0 = this.activity;
                G9.B_2.w(androidx.lifecycle.S_2.f(this$0), null, new SurveyRefreshCoroutine(this$0, null), 3);
                return;
            default:
                JSONObject response = (JSONObject) data;
                SurveyActivity $this = this.activity;
                $this.hideProgress();
                String message = CollectionsUtil.optString("message", response);
                // TextUtils.isEmpty treats null and "" alike. A reply without a message therefore
                // shows a long toast, sets RESULT_OK and closes the screen.
                if (TextUtils.isEmpty(message)) {
                    String string = $this.getString(2131952572);
                    u9.h.d(string, "getString(...)");
                    Toast.makeText($this, string, 1).show();
                    $this.setResult(-1);
                    $this.finish();
                    return;
                }
                String string2 = $this.getString(2131952381);
                // A non-empty message is shown in a dialog with SurveyFinisher kind 0 attached,
                // and the screen is not finished here.
                DialogUtils.showDialog($this, null, message, null, string2, new SurveyFinisher($this, 0), null, 981);
                return;
        }
    }
}
