/*
 * Gives PhoneVerificationFragment a deferred action whose effect depends on mode. Mode 0 shows a
 * dialog message and then sends an empty user update, which ApiResultHandler with mode 4 handles.
 * Any other mode logs the user out.
 */
package app.screens;

import org.json.JSONObject;

import app.core.UserApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ShowDialogAction implements Function0 {
    public final int mode;
    public final PhoneVerificationFragment fragment;

    public ShowDialogAction(PhoneVerificationFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PhoneVerificationFragment target;
                UserApi api;
                String message;

                target = this.fragment;
                message = target.getString(2131952146);

                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                // The message is shown before the request starts, so it is visible while the
                // update is pending.
                target.showDialogMessage(message);
                api = new UserApi(target.getActivity());
                // The body is an empty JSON object, so no user fields are sent.
                api.updateUser(new JSONObject(), new ApiResultHandler(target, 4));
                return Unit.INSTANCE;

            default:
                // Every value of mode other than 0 takes this path, and 3 is passed as the logout
                // argument.
                new UserApi(this.fragment.getActivity()).logoutUser(3);
                return Unit.INSTANCE;
        }
    }
}
