/*
 * Handles two buttons of a business card form, picked by kind: 0 fills the fields from the
 * signed-in user's profile, and any other value validates the form and, if it passes, sends it to
 * the server. Validation shows every failure at once, because each check sets its own layout error
 * and only raises a shared flag instead of returning early. The submit path reads each field
 * through StringUtils.getText, builds a JSONObject from the values and the checkbox, and hands it
 * to UserApi.updateUser. The reply goes to a RequestCallback built with kind 0 and the same
 * activity.
 */
package app.ui2;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.model.CurrentUser;
import app.util.AppHelpers;
import app.text.StringUtils;
import app.core.UserApi;
import app.util2.DialogUtils;
import kotlin.jvm.internal.Intrinsics;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.BusinessCardActivity;

public final class BusinessCardClickListener implements View.OnClickListener {
    public final BusinessCardActivity activity;
    /**
     * 0 runs the prefill branch; every other value, negative ones included, runs the
     * validate-and-submit branch.
     */
    public final int kind;

    public BusinessCardClickListener(BusinessCardActivity businesscardactivity, int i) {
        kind = i;
        activity = businesscardactivity;
    }

    @Override
    public void onClick(View view)
    {
        switch (kind) {
            case 0: {
                int defaultValue = BusinessCardActivity.DEFAULT_VALUE;
                new Handler(Looper.getMainLooper());
                activity.getApplicationContext();
                // Throws NullPointerException if the application instance is not set, before the
                // profile is read. When getProfile returns null, every field gets null text, which
                // a TextView shows as empty, so the form is cleared rather than left as it was.
                Intrinsics.checkNotNull(MKApp.instance);
                // fills the form with the data of the signed-in user
                CurrentUser user = UserApi.getProfile();
                ((TextInputEditText) activity.binding.firstNameInput).setText(user != null ? user.firstName : null);
                ((TextInputEditText) activity.binding.lastNameInput).setText(user != null ? user.lastName : null);
                ((TextInputEditText) activity.binding.companyInput).setText(user != null ? user.company : null);
                ((TextInputEditText) activity.binding.titleInput).setText(user != null ? user.title : null);
                ((TextInputEditText) activity.binding.emailInput).setText(user != null ? user.contactEmail : null);
                ((TextInputEditText) activity.binding.phoneInput).setText(user != null ? user.contactPhone : null);
                return;
            }
            default: {
                int defaultValue = BusinessCardActivity.DEFAULT_VALUE;
                // Hides the keyboard, then resets the four layout errors, so a second tap shows
                // only the failures of the current input and not those of an earlier attempt.
                DialogUtils.hideKeyboard(activity);
                ((TextInputLayout) activity.binding.firstNameLayout).setError(null);
                ((TextInputLayout) activity.binding.lastNameLayout).setError(null);
                ((TextInputLayout) activity.binding.emailLayout).setError(null);
                ((TextInputLayout) activity.binding.phoneLayout).setError(null);
                // Collects failures from every check; the request is sent only if it is still
                // false after the phone check.
                boolean hasErrors = false;
                if (StringUtils.getText((TextInputEditText) activity.binding.firstNameInput).length() == 0) {
                    ((TextInputLayout) activity.binding.firstNameLayout).setError(activity.getString(2131952497));
                    hasErrors = true;
                }
                if (StringUtils.getText((TextInputEditText) activity.binding.lastNameInput).length() == 0) {
                    ((TextInputLayout) activity.binding.lastNameLayout).setError(activity.getString(2131952497));
                    hasErrors = true;
                }
                // at least one contact method is required
                if (StringUtils.getText((TextInputEditText) activity.binding.emailInput).length() == 0) {
                    // Only when both contact fields are empty do both layouts get the same
                    // message; if either one is filled, this check flags neither.
                    if (StringUtils.getText((TextInputEditText) activity.binding.phoneInput).length() == 0) {
                        ((TextInputLayout) activity.binding.emailLayout).setError(activity.getString(2131952498));
                        ((TextInputLayout) activity.binding.phoneLayout).setError(activity.getString(2131952498));
                        hasErrors = true;
                    }
                }
                // The email format is checked only when the field is not empty, so a form with
                // only a phone number passes this step.
                if (StringUtils.getText((TextInputEditText) activity.binding.emailInput).length() > 0) {
                    if (!AppHelpers.isValidEmail(StringUtils.getText((TextInputEditText) activity.binding.emailInput))) {
                        ((TextInputLayout) activity.binding.emailLayout).setError(activity.getString(2131951979));
                        hasErrors = true;
                    }
                }
                // The phone is checked even when it is empty, so isValidPhone decides whether an
                // empty phone is accepted. A failure here replaces any message set on phoneLayout
                // by the contact check above, because setError keeps only the last text. The new
                // text is two strings joined by a line break.
                if (!AppHelpers.isValidPhone(StringUtils.getText((TextInputEditText) activity.binding.phoneInput))) {
                    ((TextInputLayout) activity.binding.phoneLayout).setError(activity.getString(2131951982) + "\n" + activity.getString(2131952110));
                    hasErrors = true;
                }
                if (!hasErrors) {
                    // The message is shown before the JSON is built and the request is sent.
                    activity.showMessageRes(2131952118);
                    JSONObject object = new JSONObject();
                    try {
                        object.put("firstName", StringUtils.getText((TextInputEditText) activity.binding.firstNameInput));
                        object.put("lastName", StringUtils.getText((TextInputEditText) activity.binding.lastNameInput));
                        object.put("company", StringUtils.getText((TextInputEditText) activity.binding.companyInput));
                        object.put("title", StringUtils.getText((TextInputEditText) activity.binding.titleInput));
                        object.put("contactEmail", StringUtils.getText((TextInputEditText) activity.binding.emailInput));
                        object.put("contactPhone", StringUtils.getText((TextInputEditText) activity.binding.phoneInput));
                        // The checkbox state goes into the JSON as a boolean under "update".
                        object.put("update", ((CheckBox) activity.binding.updateCheckBox).isChecked());
                    } catch (JSONException e) {
                        // Passes the JSONException on unchanged as an unchecked throw, so onClick
                        // needs no throws clause.
                        throw rethrow(e);
                    }
                    // The form is not cleared or disabled here; the reply is handled only by the
                    // RequestCallback.
                    new UserApi(activity).updateUser(object, new RequestCallback(0, activity));
                }
                return;
            }
        }
    }

    // rethrows the checked exception unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception object is thrown as is.
        // The RuntimeException return type only lets callers write throw rethrow(e), so the
        // compiler sees that the branch ends.
        throw (T) thrown;
    }
}
