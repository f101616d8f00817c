package compat;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Kind 2: closes the agenda item screen when another one opens (CLEAR_AGENDA_DETAILS), so only the
 * newest stays open.
 */
public final class ClearDetailsReceiver extends BroadcastReceiver {
    public final int kind;
    public final Activity activity;

    public ClearDetailsReceiver(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
