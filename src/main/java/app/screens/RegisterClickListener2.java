/*
 * Routes clicks on a PhoneVerificationFragment to one of four actions, chosen by the int passed at
 * construction. Action 0 validates the login form and posts the credentials. Action 1 opens
 * RegisterActivity with the typed values. Action 2 posts the entered email and the current group
 * guid to the resend endpoint. Any other value calls the fragment's validateAndSubmit. Every
 * action reads the inputs through the fragment's binding, checked for null at each use, and
 * reports problems by setting errors on the matching input layouts. Network work is handed to
 * postJson with a callback object, so the outcome arrives later through that callback and not in
 * this method.
 */
package app.screens;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback.PrivacyBinding;
import app.conference.SessionController;
import app.config.ServerSettings;
import app.core.MultiTypeHolder;
import app.core.UserApi;
import app.events.LoginCallback;
import androidx.activity.result.ActivityResultLauncher;
import app.sync.ApiClient;
import app.sync.GroupRepository;
import kotlin.text.StringsKt;
import app.util2.DialogUtils;
import app.util.AppHelpers;
import app.views.EditTexts;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.RegisterActivity;

public final class RegisterClickListener2 implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is final, so one listener always performs the same action.
     */
    public final int clickAction;
    public final PhoneVerificationFragment owner;

    public RegisterClickListener2(PhoneVerificationFragment phoneVerificationFragment, int i) {
        this.clickAction = i;
        this.owner = phoneVerificationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.clickAction) {
            case 0:
                PhoneVerificationFragment this$0 = this.owner;
                // Old errors are cleared first, including the email and password layouts, so only
                // the problems found on this click stay visible.
                this$0.clearErrors();
                DialogUtils.hideKeyboard(this$0);
                PrivacyBinding privacyBinding = (PrivacyBinding) this$0.binding;
                boolean z = false;
                if (privacyBinding != null) {
                    privacyBinding.emailLayout.setError(null);
                }
                PrivacyBinding privacyBinding2 = (PrivacyBinding) this$0.binding;
                if (privacyBinding2 != null) {
                    privacyBinding2.passwordLayout.setError(null);
                }
                PrivacyBinding privacyBinding3 = (PrivacyBinding) this$0.binding;
                View editText = null;
                // All three inputs are trimmed, so a value made only of spaces counts as empty in
                // the checks below, and the trimmed email is what gets posted.
                String obj = StringsKt.trim(EditTexts.textOf(privacyBinding3 != null ? privacyBinding3.emailInput : null)).toString();
                PrivacyBinding privacyBinding4 = (PrivacyBinding) this$0.binding;
                String obj2 = StringsKt.trim(EditTexts.textOf(privacyBinding4 != null ? privacyBinding4.passwordInput : null)).toString();
                PrivacyBinding privacyBinding5 = (PrivacyBinding) this$0.binding;
                String obj3 = StringsKt.trim(EditTexts.textOf(privacyBinding5 != null ? privacyBinding5.extraInput : null)).toString();
                // i records that some check failed, and editText holds the field to focus. Each
                // later failure overwrites editText, so focus lands on the last failing field
                // while every error message stays set.
                int i = 0;
                if (TextUtils.isEmpty(obj2)) {
                    PrivacyBinding privacyBinding6 = (PrivacyBinding) this$0.binding;
                    if (privacyBinding6 != null) {
                        privacyBinding6.passwordLayout.setError(this$0.getString(R.string.field_required));
                    }
                    PrivacyBinding privacyBinding7 = (PrivacyBinding) this$0.binding;
                    if (privacyBinding7 != null) {
                        editText = privacyBinding7.passwordInput;
                    }
                    i = 1;
                }
                if (this$0.inputType == 0) {
                    if (!StringsKt.contains(obj, "@", false)) {
                        obj = obj.concat("@events.example");
                    }
                    if (!AppHelpers.isValidEmail(obj)) {
                        PrivacyBinding privacyBinding8 = (PrivacyBinding) this$0.binding;
                        if (privacyBinding8 != null) {
                            privacyBinding8.emailLayout.setError(this$0.getString(R.string.error_bad_email));
                        }
                        PrivacyBinding privacyBinding9 = (PrivacyBinding) this$0.binding;
                        if (privacyBinding9 != null) {
                            editText = privacyBinding9.emailInput;
                        }
                        i = 1;
                    }
                } else {
                    int i2 = 0;
                    // inputType 1 expects a phone number, checked on the untrimmed text. Non-empty
                    // input must contain '+' and be at least 9 characters long. Either failure
                    // returns at once, so focus goes to this field and the extra-field check is
                    // skipped. Empty input passes both checks.
                    if (this$0.inputType == 1) {
                        PrivacyBinding privacyBinding10 = (PrivacyBinding) this$0.binding;
                        CharSequence editableText3;
                        if ((privacyBinding10 == null || (editableText3 = privacyBinding10.emailInput.getText()) == null) ? false : editableText3.length() > 0) {
                            PrivacyBinding privacyBinding11 = (PrivacyBinding) this$0.binding;
                            if (!StringsKt.contains(EditTexts.textOf(privacyBinding11 != null ? privacyBinding11.emailInput : null), "+", false)) {
                                PrivacyBinding privacyBinding12 = (PrivacyBinding) this$0.binding;
                                if (privacyBinding12 != null) {
                                    privacyBinding12.emailLayout.setError(this$0.getString(R.string.error_phone_invalid_plus));
                                }
                                PrivacyBinding privacyBinding13 = (PrivacyBinding) this$0.binding;
                                if (privacyBinding13 != null) {
                                    privacyBinding13.emailInput.requestFocus();
                                }
                                return;
                            }
                        }
                        PrivacyBinding privacyBinding14 = (PrivacyBinding) this$0.binding;
                        CharSequence editableText2;
                        // Worked example: "+4812345" has 8 characters, falls in the range 1 to 8
                        // and shows the minimum-length error, while "+48123456" has 9 characters
                        // and passes.
                        if (privacyBinding14 == null || (editableText2 = privacyBinding14.emailInput.getText()) == null ? false : 1 <= editableText2.length() && editableText2.length() < 9) {
                            PrivacyBinding privacyBinding15 = (PrivacyBinding) this$0.binding;
                            if (privacyBinding15 != null) {
                                privacyBinding15.emailLayout.setError(this$0.getString(R.string.error_phone_min_length));
                            }
                            PrivacyBinding privacyBinding16 = (PrivacyBinding) this$0.binding;
                            if (privacyBinding16 != null) {
                                privacyBinding16.emailInput.requestFocus();
                            }
                            return;
                        }
                    } else {
                        // Accepts either a valid e-mail or a phone number starting with "+" of at least 9 characters
                        PrivacyBinding privacyBinding17 = (PrivacyBinding) this$0.binding;
                        // z becomes true only when the text contains '+' and is at least 9
                        // characters long. A null binding or shorter text sets i2 to 1 and leaves
                        // z false. For example "+48123456789" sets z, so the input is accepted
                        // even though isValidEmail rejects it.
                        if (StringsKt.contains(EditTexts.textOf(privacyBinding17 != null ? privacyBinding17.emailInput : null), "+", false)) {
                            PrivacyBinding privacyBinding18 = (PrivacyBinding) this$0.binding;
                            CharSequence editableText;
                            if ((privacyBinding18 == null || (editableText = privacyBinding18.emailInput.getText()) == null) ? true : 0 <= editableText.length() && editableText.length() < 9) {
                                i2 = 1;
                            }
                            if (i2 == 0) {
                                z = true;
                            }
                        }
                        if (!AppHelpers.isValidEmail(obj) && !z) {
                            PrivacyBinding privacyBinding19 = (PrivacyBinding) this$0.binding;
                            if (privacyBinding19 != null) {
                                privacyBinding19.emailLayout.setError(this$0.getString(R.string.login_error_bad_email_or_phone));
                            }
                            PrivacyBinding privacyBinding20 = (PrivacyBinding) this$0.binding;
                            if (privacyBinding20 != null) {
                                privacyBinding20.emailInput.requestFocus();
                            }
                            return;
                        }
                    }
                }
                // Modes 4 and 5 also require the extra field. The same mode test sets z2 below,
                // which is passed to both SessionController and LoginCallback.
                int i3 = this$0.mode;
                if (i3 == 4 || i3 == 5) {
                    if (TextUtils.isEmpty(obj3)) {
                        PrivacyBinding privacyBinding21 = (PrivacyBinding) this$0.binding;
                        if (privacyBinding21 != null) {
                            privacyBinding21.extraLayout.setError(this$0.getString(R.string.field_required));
                        }
                        PrivacyBinding privacyBinding22 = (PrivacyBinding) this$0.binding;
                        editText = privacyBinding22 != null ? privacyBinding22.extraInput : null;
                        i = 1;
                    }
                }
                // Any failure stops here before a request is made. If no field was captured,
                // because the binding was null, nothing receives focus.
                if (i != 0) {
                    if (editText == null) {
                        return;
                    }
                    editText.requestFocus();
                    return;
                }
                // The active conference slug comes from the app singleton and is passed to both
                // the session controller and the login callback.
                MKApp mKApp = MKApp.instance;
                String str2 = (String) mKApp.getActiveConfig().slug;
                String string = this$0.getString(R.string.login_loading);
                // The loading dialog opens before the request is enqueued, and nothing in this
                // method dismisses it.
                this$0.showDialogMessage(string);
                int i4 = this$0.mode;
                boolean z2 = i4 == 4 || i4 == 5;
                UserApi userApi = new UserApi(this$0.getActivity());
                SessionController sessionController = new SessionController(str2, z2, userApi, obj3, this$0, obj);
                JSONObject jSONObject = new JSONObject();
                // A JSONException is only printed, so the request is still sent with whatever
                // fields were added before the failure.
                try {
                    jSONObject.put("username", obj);
                    jSONObject.put("password", obj2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Posts the username, including any appended domain, and the password to the
                // secured login_check endpoint. The response goes to LoginCallback together with
                // the UserApi, the SessionController, the mode flag and the slug.
                userApi.postJson((String) ServerSettings.forApp(MKApp.instance).serverUrl + "/api/1/secured/login_check", jSONObject).enqueue(new LoginCallback(userApi, sessionController, z2, str2));
                return;
            case 1:
                PhoneVerificationFragment this$02 = this.owner;
                // The raw, untrimmed email and password are copied into the intent, along with the
                // fragment's status as registerType, its privacy URL and its conference info.
                Intent intent = new Intent(this$02.getActivity(), RegisterActivity.class);
                PrivacyBinding privacyBinding23 = (PrivacyBinding) this$02.binding;
                intent.putExtra("email", EditTexts.textOf(privacyBinding23 != null ? privacyBinding23.emailInput : null));
                PrivacyBinding privacyBinding24 = (PrivacyBinding) this$02.binding;
                intent.putExtra("password", EditTexts.textOf(privacyBinding24 != null ? privacyBinding24.passwordInput : null));
                intent.putExtra("registerType", this$02.status);
                intent.putExtra("privacy", this$02.privacyUrl);
                intent.putExtra("conference", this$02.info);
                ActivityResultLauncher intentLauncher = this$02.resultLauncher;
                // When the launcher is null no activity starts, but the fade transition below is
                // still applied whenever an activity exists.
                if (intentLauncher != null) {
                    intentLauncher.launch(intent, null);
                }
                Activity activity = this$02.getActivity();
                if (activity == null) {
                    return;
                }
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                return;
            case 2:
                PhoneVerificationFragment this$03 = this.owner;
                this$03.clearErrors();
                PrivacyBinding privacyBinding25 = (PrivacyBinding) this$03.binding;
                // Unlike action 0, this value is not trimmed, so text made only of spaces passes
                // the empty check and is sent as it is.
                String textOf = EditTexts.textOf(privacyBinding25 != null ? privacyBinding25.emailInput : null);
                if (TextUtils.isEmpty(textOf)) {
                    PrivacyBinding privacyBinding26 = (PrivacyBinding) this$03.binding;
                    if (privacyBinding26 != null) {
                        privacyBinding26.emailLayout.setError(this$03.getString(R.string.field_required));
                    }
                    PrivacyBinding privacyBinding27 = (PrivacyBinding) this$03.binding;
                    if (privacyBinding27 == null) {
                        return;
                    }
                    privacyBinding27.emailInput.requestFocus();
                    return;
                }
                String string2 = this$03.getString(R.string.resend_loading);
                this$03.showDialogMessage(string2);
                // The result reaches an ApiResultHandler of type 0 through MultiTypeHolder. The
                // endpoint URL ends with the query built by buildLangUuidQuery.
                ApiClient apiClient = new UserApi(this$03.getActivity());
                ApiResultHandler resultListener = new ApiResultHandler(this$03, 0);
                JSONObject jSONObject2 = new JSONObject();
                try {
                    jSONObject2.put("email", textOf);
                    // getCurrentGroupGuid(true) supplies the guid sent with the email. A
                    // JSONException is only printed, and the request still goes out.
                    jSONObject2.put("guid", GroupRepository.getCurrentGroupGuid(true));
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                apiClient.postJson((String) ServerSettings.forApp(MKApp.instance).serverUrl + "/api/1/resend.json" + ApiClient.buildLangUuidQuery(), jSONObject2).enqueue(new MultiTypeHolder(apiClient, 2, resultListener));
                return;
            default:
                // Every other action value, including a negative one, hands control to the
                // fragment's own validate-and-submit path.
                this.owner.validateAndSubmit();
                return;
        }
    }
}
