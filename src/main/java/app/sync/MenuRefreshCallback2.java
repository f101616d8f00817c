/*
 * Turns any delivered data into a local broadcast with the action "ACTION_REFRESH_MENU". Errors
 * are ignored in every mode. Both branches of deliverData do the same thing, so the mode never
 * changes the outcome.
 */
package app.sync;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.network.ApiError;
import broadcast.LocalBroadcast;

/** Sends a menu refresh broadcast when data arrives. */
public final class MenuRefreshCallback2 implements ResultCallback {
    /**
     * Set from the constructor's menuItemId. deliverData singles out only 0, and its two branches
     * act the same.
     */
    public final int mode;
    public final Context context;

    public MenuRefreshCallback2(Context context, int menuItemId) {
        this.mode = menuItemId;
        this.context = context;
    }

    private void onBeforeRequest(ApiError error) {}

    private void onAfterRequest(ApiError error) {}

    @Override
    public void deliverResult(ApiError error) {
        // No mode has a case here, so every error returns without any effect.
        switch (mode) {
            default: {
                return;
            }
        }
    }

    @Override
    public void deliverData(Object obj) {
        switch (mode) {
            case 0: {
                // The payload must be a JSONObject. Any other type throws ClassCastException
                // before the broadcast is sent.
                JSONObject json = (JSONObject) obj;
                LocalBroadcast.getInstance(context).sendBroadcast(new Intent("ACTION_REFRESH_MENU"));
                return;
            }
            default: {
                JSONObject json2 = (JSONObject) obj;
                LocalBroadcast.getInstance(context).sendBroadcast(new Intent("ACTION_REFRESH_MENU"));
                return;
            }
        }
    }
}
