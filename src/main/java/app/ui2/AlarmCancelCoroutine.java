/*
 * Cancels the reminder alarm of every activity in the local activity store, so that
 * ActivityAlarmScheduler can lay fresh ones down afterwards. It has the same coroutine shape: p
 * copies the object onto a new continuation, h runs r on that copy, and r reads the list with a
 * blocking Room query and cancels one PendingIntent per row.
 */
package app.ui2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

import androidx.room.util.DBUtil;
import app.conference.query.ProductQueryFunction;
import app.model.Activity2;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.ActivityDatabase;
import pl.elnobex.mkonferencja.receiver.AlarmReceiver;

public final class AlarmCancelCoroutine extends l9.i_2 implements t9.e_2 {

    public final Context context;

    public AlarmCancelCoroutine(Context ctx, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = ctx;
    }

    @Override
    public final Object h(Object p0, Object p1) {
        kotlinx.coroutines.CoroutineScope p1Adapted = (kotlinx.coroutines.CoroutineScope) p0;
        ((AlarmCancelCoroutine) p((kotlin.coroutines.Continuation) p1, (Object) p1Adapted)).r(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation completion, Object scope) {
        return new AlarmCancelCoroutine(this.context, completion);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp.Companion.getClass();
        MKApp app = MKApp.instance;
        u9.h.b(app);
        // Every stored activity, the ones just cancelled (stored unregistered) among them.
        ArrayList list = (ArrayList) DBUtil.performBlocking(((ActivityDatabase) app.getActivitySync().database).activityDao().database, true, false, new ProductQueryFunction(29));
        u9.h.b(list);
        for (Object obj : list) {
            Activity2 activity = (Activity2) obj;
            Context ctx = this.context;
            // Intent extras play no part in PendingIntent matching. This bare intent therefore
            // matches the scheduled one that carries slug, title and the other extras, provided
            // the target and request code agree.
            Intent intent = new Intent(ctx, AlarmReceiver.class);
            // same request code as used when the alarm was scheduled
            PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, activity.id + 1000000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Object systemService = null;
            if (ctx != null) {
                systemService = ctx.getSystemService("alarm");
            }
            AlarmManager alarmMgr = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
            if (alarmMgr != null) {
                // Skipped when there is no context or alarm service. Cancelling an intent that has
                // no pending alarm has no effect.
                alarmMgr.cancel(pendingIntent);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
