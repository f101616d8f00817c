package app.ui2;

import android.content.Context;

public final class AlarmScheduler {

    /** Cancels the existing activity alarms, then schedules them again. */
    public static void schedule(Context context) {
        // Both jobs are launched on the same holder and read the same agenda list.
        kotlinx.coroutines.GlobalScope holder = kotlinx.coroutines.GlobalScope.INSTANCE;
        G9.B_2.w(holder, null, new AlarmCancelCoroutine(context, null), 3);
        G9.B_2.w(holder, null, new ActivityAlarmScheduler(context, null), 3);
    }
}
