/*
 * Closes the current logging session at a given time and then launches a statistics send. r()
 * looks up the session, sets its end and ended flag, and writes it back with a
 * StatisticsTransaction of kind 2. When no session is found it skips the update but still starts
 * SendStatisticsTask. On an exception it relaunches itself with the same timestamp while the
 * shared retry counter stays positive.
 */
package app.database;

import G9.B_2;
import kotlinx.coroutines.CoroutineScope;

import pl.elnobex.mkonferencja.manager.log.LogDatabase;

import y6.u0_2;

import app.conference.query.ProductQueryFunction;

public final class SessionEndJob extends l9.i_2 implements t9.e_2 {
    public final StatisticsManager manager;
    /**
     * End time written into the session. It is copied unchanged into each retry, so a later retry
     * still records the original time.
     */
    public final int timestamp;
    public final D6.b_2 retryCounter;

    public SessionEndJob(StatisticsManager manager, int timestamp, D6.b_2 retryCounter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.timestamp = timestamp;
        this.retryCounter = retryCounter;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        SessionEndJob job = (SessionEndJob) p((kotlin.coroutines.Continuation) continuation, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation completion, Object value) {
        int timestamp = this.timestamp;
        D6.b_2 retryCounter = this.retryCounter;
        return new SessionEndJob(manager, timestamp, retryCounter, completion);
    }

    @Override
    public final Object r(Object result) {
        int endTime = timestamp;
        StatisticsManager statisticsManager = manager;
        LogDatabase logDatabase = statisticsManager.logDatabase;
        f9.a_2.f(result);
        try {
            Session session = (Session) u0_2.y(logDatabase.sessionDao().config, true, false, new ProductQueryFunction(22));
            if (session != null) {
                session.end = endTime;
                session.ended = true;
                ConfigHolder holder = logDatabase.sessionDao();
                Session[] sessions = {session};
                u0_2.y(holder.config, false, true, new StatisticsTransaction(holder, sessions, 2));
            }
            // Runs even when no session exists, but not when the lookup or update throws, because
            // the exception jumps straight to the catch block.
            B_2.w(statisticsManager, null, new SendStatisticsTask(statisticsManager, null), 3);
        } catch (Exception e) {
            D6.b_2 counter = this.retryCounter;
            // Schedule another attempt while retries remain
            if (--counter.c > 0) {
                B_2.w(statisticsManager, null, new SessionEndJob(statisticsManager, endTime, counter, null), 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
