/*
 * Handles the result of a request made from the event switcher screen. The mode chosen at
 * construction decides what an error does. On success the dialog is closed and the user is logged
 * out through the shared UserApi with argument 0. On error, mode 0 does the same, while any other
 * mode keeps the session and shows a refresh-error snackbar on the screen's pager.
 */
package app.ui2;

import androidx.viewpager2.widget.ViewPager2;
import binding.RequestBuilder;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.core.UserApi;
import app.util2.DialogUtils;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;

public final class EventSwitcherCallback implements ResultCallback {
    // Selects how an error result is handled.
    public final int mode;
    public final EventSwitcherActivity activity;

    public final UserApi host;

    public EventSwitcherCallback(EventSwitcherActivity eventSwitcherActivity, UserApi userApi, int i) {
        this.mode = i;
        this.activity = eventSwitcherActivity;
        this.host = userApi;
    }

    @Override // app.core.ResultCallback
    public final void deliverData(Object obj) {
        switch (this.mode) {
            case 0:
                JSONObject jSONObject = (JSONObject) obj;
                // Both branches of deliverData close the dialog before logging out with argument
                // 0, whatever the JSON holds.
                this.activity.dismissDialog();
                this.host.logoutUser(0);
                return;
            default:
                JSONObject jSONObject2 = (JSONObject) obj;
                this.activity.dismissDialog();
                this.host.logoutUser(0);
                return;
        }
    }

    @Override // app.core.ResultCallback
    public final void deliverResult(app.network.ApiError apiError) {
        switch (this.mode) {
            // Mode 0 treats an error like success, so the user is logged out either way.
            case 0:
                u9.h.e(apiError, "error");
                this.activity.dismissDialog();
                this.host.logoutUser(0);
                return;
            default:
                u9.h.e(apiError, "error");
                EventSwitcherActivity eventSwitcherActivity2 = this.activity;
                eventSwitcherActivity2.dismissDialog();
                // The snackbar is anchored on the ViewPager2 held in the binding's fifthView slot.
                RequestBuilder binding = eventSwitcherActivity2.binding;
                if (binding != null) {
                    ViewPager2 pager = (ViewPager2) binding.fifthView;
                    String string = eventSwitcherActivity2.getString(R.string.agenda_refresh_error);
                    u9.h.d(string, "getString(...)");
                    DialogUtils.showSnackbar(eventSwitcherActivity2, string, pager);
                    return;
                } else {
                    u9.h.j("binding");
                    throw null;
                }
        }
    }
}
