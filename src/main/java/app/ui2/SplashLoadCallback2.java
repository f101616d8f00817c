/*
 * Receives results from GroupRepository loads in one of two modes, fixed by which constructor was
 * used. Mode 0 is built with the splash screen and a group id. On a loaded group it makes that id
 * active and posts a TaskRunner2 after 500 ms. On data it hands a SplashStartupCoroutine to
 * G9.B_2.w. On an error it shows either a link dialog or a generic error dialog. Mode 1 counts
 * deliveries in a shared one-element array and broadcasts ACTION_REFRESH_GROUPS once the count
 * reaches the list's size; its error and group callbacks do nothing.
 */
package app.ui2;

import android.content.Intent;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import pl.elnobex.mkonferencja.activities.SplashActivity;
import app.events.TaskRunner2;
import pl.elnobex.mkonferencja.model.ConferenceGroup;
import app.network.ApiError;
import app.sync.GroupRepository;
import app.sync.ResultListener;

public final class SplashLoadCallback2 implements ResultListener {
    public final int kind;
    public final GroupRepository repository;
    public final Object owner;
    public final Serializable payload;

    /**
     * The int array acts as a counter shared by every callback built for the same batch. The
     * list's size is the target count.
     */
    public SplashLoadCallback2(GroupRepository groupRepository, int[] iArr, ArrayList arrayList) {
        this.kind = 1;
        this.repository = groupRepository;
        this.owner = iArr;
        this.payload = arrayList;
    }

    @Override // app.sync.ResultListener
    public final void deliverData(Object obj) {
        int i = this.kind;
        Serializable serializable = this.payload;
        Object obj2 = this.owner;
        switch (i) {
            case 0:
                JSONObject result = (JSONObject) obj;
                SplashActivity.Companion.getClass();
                G9.B_2.w(androidx.lifecycle.S_2.f((SplashActivity) obj2), null, new SplashStartupCoroutine((SplashActivity) obj2, (String) serializable, null), 3);
                return;
            default:
                int[] iArr = (int[]) obj2;
                JSONObject it = (JSONObject) obj;
                // The counter is incremented before the comparison. For example, with a list of 3
                // the first two deliveries only count and the third sends the broadcast. An empty
                // list broadcasts on the first delivery.
                int i2 = iArr[0] + 1;
                iArr[0] = i2;
                if (i2 >= ((ArrayList) serializable).size()) {
                    Intent intent = new Intent("ACTION_REFRESH_GROUPS");
                    // The broadcast is local to the app and is sent through the repository's
                    // context.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(this.repository.context).sendBroadcast(intent);
                    return;
                }
                return;
        }
    }

    public SplashLoadCallback2(SplashActivity splashActivity, String str, GroupRepository groupRepository) {
        this.kind = 0;
        this.owner = splashActivity;
        this.payload = str;
        this.repository = groupRepository;
    }

    @Override // app.sync.ResultListener
    public final void deliverResult(ApiError apiError) {
        switch (this.kind) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.owner;
                u9.h.e(apiError, "error");
                JSONObject data = (JSONObject) apiError.data;
                // When error data is present and A0.j_2.t, given that data and "901", returns
                // true, the link dialog opens for the stored group id. Null data or any other
                // result shows the generic error dialog.
                if (data != null && A0.j_2.t(data, "toString(...)", "901", false)) {
                    SplashActivity.showLinkDialog((String) this.payload, splashActivity);
                    return;
                }
                SplashActivity.showErrorDialog(splashActivity);
                return;
            default:
                return;
        }
    }

    @Override // app.sync.ResultListener
    public final void onResult(ConferenceGroup group) {
        switch (this.kind) {
            case 0:
                // The group id is made active at once. Only the TaskRunner2 carrying the group
                // waits the 500 ms on the splash screen's handler.
                this.repository.setActiveGroup((String) this.payload);
                SplashActivity splashActivity = (SplashActivity) this.owner;
                splashActivity.handler.postDelayed(new TaskRunner2(splashActivity, 27, group), 500L);
                return;
            default:
                return;
        }
    }
}
