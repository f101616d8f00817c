/*
 * Runs one of two actions chosen by kind: 0 sends EVENT_SHOW_EVENTS_LIST as a local broadcast, and
 * any other value logs the user out through a new UserApi.
 */
package app.core;

import android.content.Intent;
import android.os.Handler;
import app.sync.WallChatSync;
import broadcast.LocalBroadcast;

public final class ShowEventsRunnable implements Runnable {
    public final int kind;
    public final WallChatSync sync;

    public ShowEventsRunnable(WallChatSync wallChatSync, int i) {
        this.kind = i;
        this.sync = wallChatSync;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                LocalBroadcast.getInstance(this.sync.context).sendBroadcast(new Intent("EVENT_SHOW_EVENTS_LIST"));
                return;
            default:
                new UserApi(this.sync.context).logoutUser(2);
                ((Handler) this.sync.database).removeCallbacksAndMessages(null);
                return;
        }
    }
}
