/*
 * Asks the menu to refresh after a successful request. Data delivered when sourceId is 0 sends a
 * local ACTION_REFRESH_MENU broadcast through the host's context. Any other sourceId, and every
 * error, is ignored apart from the null check.
 */
package app.sync;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.json.JSONObject;

import app.core.ResultCallback;
import app.network.ApiError;
import kotlin.jvm.internal.Intrinsics;

public final class MenuRefreshCallback implements ResultCallback {
    public final long sourceId;
    public final AppConfig host;

    public MenuRefreshCallback(long sourceId, AppConfig host) {
        this.sourceId = sourceId;
        this.host = host;
    }

    @Override
    public void deliverResult(ApiError apiError) {
        Intrinsics.checkNotNullParameter(apiError, "error");
    }

    @Override
    public void deliverData(Object obj) {
        // The cast throws ClassCastException if the data isn't a JSONObject, even though its
        // contents are never read.
        JSONObject jSONObject = (JSONObject) obj;
        if (this.sourceId == 0) {
            Intent intent = new Intent("ACTION_REFRESH_MENU");
            LocalBroadcastManager localBroadcast = LocalBroadcastManager.getInstance(this.host.context);
            localBroadcast.sendBroadcast(intent);
        }
    }
}
