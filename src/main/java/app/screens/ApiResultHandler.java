/*
 * Turns the outcome of a request started by PhoneVerificationFragment into on-screen feedback.
 * deliverResult handles an ApiError and deliverData handles a successful payload, and both switch
 * on type so one class serves several requests. On failure, types 0 and 4 and the default choose a
 * message string and pass it to D3.a_2.K, while types 2 and 3 are handled identically. On success,
 * a branch either shows a message, runs OpenSplashCoroutine2, or calls clearAndOpenDialog.
 */
package app.screens;

import org.json.JSONObject;

import app.core.ResultCallback;

public final class ApiResultHandler implements ResultCallback {
    /**
     * Fragment that every branch of both callbacks reads strings from and acts on.
     */
    public final PhoneVerificationFragment owner;
    // Selects which request this callback handles
    public final int type;

    public ApiResultHandler(PhoneVerificationFragment phoneVerificationFragment, int type) {
        this.type = type;
        this.owner = phoneVerificationFragment;
    }

    @Override
    public final void deliverResult(app.network.ApiError apiError) {
        // Types 0 and 4 and the default start from the same fallback message (2131951930) and
        // switch to another when apiError.r is 0. Only type 0 and the default then test specific
        // codes with apiError.a.
        switch (this.type) {
            case 0:
                PhoneVerificationFragment phoneVerificationFragment = this.owner;
                String string = phoneVerificationFragment.getString(2131951930);
                // Checks run in order and the first match wins, so when apiError.r is 0 the
                // apiError.a tests are never reached.
                if (apiError.r == 0) {
                    string = phoneVerificationFragment.getString(2131951968);
                } else if (apiError.a(921)) {
                    string = phoneVerificationFragment.getString(2131951906);
                } else if (apiError.a(991)) {
                    string = phoneVerificationFragment.getString(2131951902);
                }
                phoneVerificationFragment.dismissDialog();
                D3.a_2.K(phoneVerificationFragment, string, null, 6);
                return;
            case 1:
                this.owner.dismissDialog();
                return;
            case 2:
                PhoneVerificationFragment phoneVerificationFragment2 = this.owner;
                phoneVerificationFragment2.dismissDialog();
                // Types 2 and 3 share this path: the dialog closes, showErrorMessage receives the
                // error itself, and launchLoad then runs on the owner.
                PhoneVerificationFragment.showErrorMessage(phoneVerificationFragment2, apiError);
                PhoneVerificationFragment.launchLoad(phoneVerificationFragment2);
                return;
            case 3:
                PhoneVerificationFragment phoneVerificationFragment3 = this.owner;
                phoneVerificationFragment3.dismissDialog();
                PhoneVerificationFragment.showErrorMessage(phoneVerificationFragment3, apiError);
                PhoneVerificationFragment.launchLoad(phoneVerificationFragment3);
                return;
            case 4:
                // Type 4 shows its message without calling dismissDialog, so any dialog open on
                // the owner stays up.
                PhoneVerificationFragment phoneVerificationFragment4 = this.owner;
                String string2 = phoneVerificationFragment4.getString(2131951930);
                if (apiError.r == 0) {
                    string2 = phoneVerificationFragment4.getString(2131951968);
                }
                D3.a_2.K(phoneVerificationFragment4, string2, null, 6);
                return;
            default:
                PhoneVerificationFragment phoneVerificationFragment5 = this.owner;
                phoneVerificationFragment5.dismissDialog();
                String string3 = phoneVerificationFragment5.getString(2131951930);
                if (apiError.r == 0) {
                    string3 = phoneVerificationFragment5.getString(2131951968);
                } else if (apiError.a(994)) {
                    string3 = phoneVerificationFragment5.getString(2131951967);
                } else if (apiError.a(993)) {
                    string3 = phoneVerificationFragment5.getString(2131951992);
                }
                D3.a_2.K(phoneVerificationFragment5, string3, null, 6);
                return;
        }
    }

    @Override
    public final void deliverData(Object obj) {
        switch (this.type) {
            case 0:
                // The payload is cast to JSONObject in every branch, so any other object type
                // throws ClassCastException before the branch acts. None of the branches reads its
                // fields.
                JSONObject jSONObject = (JSONObject) obj;
                PhoneVerificationFragment phoneVerificationFragment = this.owner;
                String string = phoneVerificationFragment.getString(2131951905);
                // Success for type 0 only shows a message through D3.a_2.L and then closes the
                // dialog.
                D3.a_2.L(phoneVerificationFragment, string, null, null, 14);
                phoneVerificationFragment.dismissDialog();
                return;
            case 1:
                JSONObject jSONObject2 = (JSONObject) obj;
                PhoneVerificationFragment phoneVerificationFragment2 = this.owner;
                phoneVerificationFragment2.dismissDialog();
                // Type 1 closes the dialog and passes a new OpenSplashCoroutine2 for the owner to
                // G9.B_2.w, together with androidx.lifecycle.S_2.f of the fragment.
                G9.B_2.w(androidx.lifecycle.S_2.f(phoneVerificationFragment2), null, new OpenSplashCoroutine2(phoneVerificationFragment2, null), 3);
                return;
            case 2:
                JSONObject jSONObject3 = (JSONObject) obj;
                // Types 2, 3 and 4 react to success the same way, through clearAndOpenDialog on
                // the owner.
                PhoneVerificationFragment.clearAndOpenDialog(this.owner);
                return;
            case 3:
                JSONObject jSONObject4 = (JSONObject) obj;
                PhoneVerificationFragment.clearAndOpenDialog(this.owner);
                return;
            case 4:
                JSONObject jSONObject5 = (JSONObject) obj;
                PhoneVerificationFragment.clearAndOpenDialog(this.owner);
                return;
            // Any type above 4, and any negative type, lands here on success, as it does in the
            // default of deliverResult.
            default:
                JSONObject jSONObject6 = (JSONObject) obj;
                PhoneVerificationFragment phoneVerificationFragment3 = this.owner;
                phoneVerificationFragment3.dismissDialog();
                String string2 = phoneVerificationFragment3.getString(2131952392);
                D3.a_2.L(phoneVerificationFragment3, string2, null, null, 14);
                return;
        }
    }
}
