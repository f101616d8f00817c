package application;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.EventSwitcherActivity;
import pl.elnobex.mkonferencja.activities.SplashActivity;

/**
 * MKApp's local receivers. Kind 0 ("mmlogin-event-logout"): the logout wiped the stored data, so
 * the per-event stores are dropped and the app starts again from the splash. Kind 1
 * ("EVENT_SHOW_EVENTS_LIST"): the event is no longer available, so the event list is shown.
 */
public final class MKAppReceiver extends BroadcastReceiver {
    public final MKApp app;
    public final int kind;

    public MKAppReceiver(MKApp app, int kind) {
        this.app = app;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent next;
        if (kind == 0) {
            app.resetState(true);
            next = new Intent(app, SplashActivity.class);
        } else {
            next = new Intent(app, EventSwitcherActivity.class);
        }
        // NEW_TASK | CLEAR_TASK: started from the application, in place of the current screens.
        next.setFlags(268435456 | 32768);
        app.startActivity(next);
    }
}
