/*
 * Closes the sessions returned by a QueryTask for a start-time cutoff and opens a new Session row.
 * r() converts StatisticsManager.sessionStartTime from milliseconds to seconds, adds one to each
 * found session's end and flags it ended, writes them with a StatisticsTransaction of kind 2, then
 * inserts a fresh Session through kind 1. These are separate writes, so a failure after the first
 * leaves earlier writes in place, and a retry starts over from the query.
 */
package app.database;

import G9.B_2;
import kotlinx.coroutines.CoroutineScope;

import android.os.Build;

import java.util.Arrays;
import java.util.List;

import pl.elnobex.mkonferencja.manager.log.LogDatabase;

import y6.u0_2;

public final class SessionRotateJob extends l9.i_2 implements t9.e_2 {
    public final StatisticsManager manager;
    public final D6.b_2 retryCounter;

    public SessionRotateJob(StatisticsManager manager, D6.b_2 retryCounter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.retryCounter = retryCounter;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        SessionRotateJob job = (SessionRotateJob) p((kotlin.coroutines.Continuation) continuation, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation completion, Object value) {
        return new SessionRotateJob(manager, retryCounter, completion);
    }

    @Override
    public final Object r(Object result) {
        StatisticsManager statisticsManager = manager;
        LogDatabase logDatabase = statisticsManager.logDatabase;
        f9.a_2.f(result);
        try {
            ConfigHolder holder = logDatabase.sessionDao();
            long sessionStart = StatisticsManager.sessionStartTime;
            long millis = 1000;
            // The millisecond start time is cut to whole seconds; for example 90500 ms gives a
            // cutoff of 90.
            int cutoff = (int) (sessionStart / millis);
            // Mark the sessions found for the cutoff as ended, then open a new session
            List list = (List) u0_2.y(holder.config, true, false, new QueryTask(cutoff, 0));
            for (Session session : (List<Session>) list) {
                // end is incremented rather than set to the current time, so each closed session
                // ends one unit after its stored end.
                session.end++;
                session.ended = true;
            }
            ConfigHolder holder1 = logDatabase.sessionDao();
            Session[] sessions = (Session[]) list.toArray(new Session[0]);
            // The copied array goes into the kind-2 transaction even when the query found nothing,
            // in which case it holds zero sessions.
            Session[] copy = Arrays.copyOf(sessions, sessions.length);
            u0_2.y(holder1.config, false, true, new StatisticsTransaction(holder1, copy, 2));
            Session[] newSessions = new Session[1];
            Session session = new Session();
            // Start and end begin equal, so the new session has zero length until it is closed.
            // Its id is not set here, and the session key is stored as-is, unlike the event path,
            // which passes it through D9.p.R first.
            session.start = session.end = (int) (System.currentTimeMillis() / millis);
            session.conferenceGroup = statisticsManager.sessionKey;
            session.conference = statisticsManager.currentUser;
            session.appVersion = "2025.5.4";
            session.deviceCode = Build.MODEL;
            session.systemVersion = Build.VERSION.RELEASE;
            newSessions[0] = session;
            ConfigHolder holder2 = logDatabase.sessionDao();
            u0_2.y(holder2.config, false, true, new StatisticsTransaction(holder2, newSessions, 1));
        } catch (Exception e) {
            D6.b_2 counter = retryCounter;
            // Schedule another attempt while retries remain
            if (--counter.c > 0) {
                B_2.w(statisticsManager, null, new SessionRotateJob(statisticsManager, counter, null), 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
