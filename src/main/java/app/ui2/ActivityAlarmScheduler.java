/*
 * Sets one reminder alarm per synced activity, firing a configured number of minutes before that
 * activity starts. The object is both the coroutine body and its own factory: p builds a fresh
 * copy holding the same context and the given continuation, h casts the scope, builds that copy
 * and runs r on it with Unit, and r does all the work in a single pass over the activity list.
 * Each alarm is a broadcast to AlarmReceiver whose request code is the activity id plus 1000000,
 * the same code AlarmCancelCoroutine rebuilds to remove it.
 */
package app.ui2;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.model.Activity2;
import app.sync.AppConfig;
import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.activities.ActivityDetailActivity;
import pl.elnobex.mkonferencja.receiver.AlarmReceiver;

public final class ActivityAlarmScheduler extends l9.i_2 implements t9.e_2 {

    public final Context context;

    public ActivityAlarmScheduler(Context ctx, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.context = ctx;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        kotlinx.coroutines.CoroutineScope p0 = (kotlinx.coroutines.CoroutineScope) obj;
        ((ActivityAlarmScheduler) p((kotlin.coroutines.Continuation) obj2, (Object) p0)).r(kotlin.Unit.INSTANCE);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation completion, Object scope) {
        return new ActivityAlarmScheduler(this.context, completion);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        MKApp.Companion.getClass();
        MKApp app = MKApp.instance;
        u9.h.b(app);
        AppConfig config = app.getConfig();
        // Lead time in minutes: 15 when no config is loaded, otherwise the value stored under
        // activitiesTimeNotification.
        int time = 15;
        if (config != null) {
            time = config.preferences.getInt(15, "activitiesTimeNotification");
        }
        MKApp app2 = MKApp.instance;
        u9.h.b(app2);
        ArrayList list = app2.getActivitySync().getActivities();
        u9.h.b(list);
        for (Object obj : list) {
            Activity2 activity = (Activity2) obj;
            // start is held in seconds, so it is scaled to milliseconds. With the 15-minute
            // default, after is 15 * 60 * 1000 = 900000 ms, so an activity starting in 10 minutes
            // gets no alarm.
            long millis = activity.start * 1000L;
            long after = time * 60 * 1000L;
            // only activities whose reminder time is still ahead
            if (millis - after > System.currentTimeMillis()) {
                ActivityDetailActivity.Companion.getClass();
                Context ctx = this.context;
                Intent intent = new Intent(ctx, AlarmReceiver.class);
                MKApp.Companion.getClass();
                MKApp app3 = MKApp.instance;
                u9.h.b(app3);
                // The slug of the active config travels with the alarm, together with the name,
                // lead time, id and the type "activity".
                String slug = (String) app3.getActiveConfig().slug;
                intent.putExtra("slug", slug);
                intent.putExtra("title", activity.name);
                intent.putExtra("time", time);
                intent.putExtra("activityId", activity.id);
                intent.putExtra("type", "activity");
                // Activity id 42 gives request code 1000042. FLAG_UPDATE_CURRENT replaces the
                // extras of a matching existing PendingIntent, so a second pass refreshes the
                // alarm instead of adding another one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(ctx, activity.id + 1000000, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                Object systemService = null;
                if (ctx != null) {
                    systemService = ctx.getSystemService("alarm");
                }
                AlarmManager alarmMgr = systemService instanceof AlarmManager ? (AlarmManager) systemService : null;
                Calendar cal = Calendar.getInstance();
                u9.h.d(cal, "getInstance(...)");
                cal.setTimeInMillis(activity.start * 1000L);
                // Calendar field 12 is MINUTE, so this yields the same instant as millis - after.
                cal.add(12, -time);
                Date date = cal.getTime();
                u9.h.d(date, "getTime(...)");
                if (alarmMgr != null) {
                    // Type 0 is RTC_WAKEUP, a wall-clock alarm that may wake the device. set
                    // replaces any alarm already held by the same PendingIntent.
                    alarmMgr.set(0, date.getTime(), pendingIntent);
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
