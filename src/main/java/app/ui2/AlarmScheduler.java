package app.ui2;

import android.content.Context;

public final class AlarmScheduler {
    /** Runs one pass at a time, in the order launched, so the cancel pass ends before the schedule pass starts. */
    static final kotlinx.coroutines.CoroutineDispatcher passes = kotlinx.coroutines.Dispatchers.getDefault().limitedParallelism(1, null);

    /** Cancels the existing activity alarms, then schedules them again. */
    public static void schedule(Context context) {
        // Both jobs are launched on the same holder and read the same agenda list.
        kotlinx.coroutines.GlobalScope holder = kotlinx.coroutines.GlobalScope.INSTANCE;
        G9.B_2.w(holder, passes, new AlarmCancelCoroutine(context, null), 2);
        G9.B_2.w(holder, passes, new ActivityAlarmScheduler(context, null), 2);
    }
}
