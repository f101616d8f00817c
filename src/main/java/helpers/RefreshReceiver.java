/*
 * onReceive ignores the intent and whatever kind holds: any broadcast this receiver gets makes the
 * WallMessageActivity in target load its wall again.
 */
package helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import pl.elnobex.mkonferencja.activities.WallMessageActivity;

/**
 * Kind 7: a "refresh-wall" broadcast reloads the wall message on screen.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public RefreshReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((WallMessageActivity) this.target).loadWall();
    }
}
