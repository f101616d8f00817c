/*
 * Records which user the statistics session belongs to. It passes the id to Crashlytics when
 * b6.b_2.H accepts it, and resets the shared session start time when the id differs from the
 * manager's current user. It starts a SessionRotateJob whenever that start time is 0.
 * StatisticsManager.requestAsync creates this task; h copies it through p and runs r at once.
 */
package app.database;

import G9.B_2;
import kotlinx.coroutines.CoroutineScope;

import android.text.TextUtils;

import java.util.Date;

public final class UpdateSessionUser extends l9.i_2 implements t9.e_2 {
    public final String userId;
    public final StatisticsManager manager;

    public UpdateSessionUser(String str, StatisticsManager statisticsManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.userId = str;
        this.manager = statisticsManager;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new UpdateSessionUser(this.userId, this.manager, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        UpdateSessionUser task = (UpdateSessionUser) p((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object _result) {
        f9.a_2.f(_result);
        String str = this.userId;
        if (b6.b_2.H(str)) {
            com.google.firebase.crashlytics.FirebaseCrashlytics firebaseCrashlytics = com.google.firebase.FirebaseApp.getInstance().get(com.google.firebase.crashlytics.FirebaseCrashlytics.class);
            if (firebaseCrashlytics == null) {
                // A missing Crashlytics component ends the task with this exception instead of
                // skipping the user id.
                throw new NullPointerException("FirebaseCrashlytics component is not present.");
            }
            // A null id is sent as the empty string.
            String crashlyticsUserId = str == null ? "" : str;
            firebaseCrashlytics.setUserId(crashlyticsUserId);
        }
        StatisticsManager statisticsManager = this.manager;
        // TextUtils.equals treats two nulls as equal, so going from no user to no user keeps the
        // current session.
        if (!TextUtils.equals(statisticsManager.currentUser, str)) {
            StatisticsManager.sessionStartTime = 0L;
        }
        statisticsManager.currentUser = str;
        // Passing null removes every pending callback and message on the main handler.
        statisticsManager.mainHandler.removeCallbacksAndMessages(null);
        // This is true after a user change or on the first call. The same user arriving again with
        // a start time already set starts no new SessionRotateJob.
        if (StatisticsManager.sessionStartTime == 0) {
            StatisticsManager.sessionStartTime = System.currentTimeMillis();
            Date date = new Date(StatisticsManager.sessionStartTime);
            date.toString();
            B_2.w(statisticsManager, null, new SessionRotateJob(statisticsManager, new D6.b_2(5), null), 3);
        }
        return kotlin.Unit.INSTANCE;
    }
}
