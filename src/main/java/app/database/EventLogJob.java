/*
 * Records one analytics event in the log database as a coroutine body, and retries by launching a
 * fresh copy when the work throws. r() looks up a Session, fills an Event with the module, type,
 * detail and id given to the constructor plus device and build details, and writes it through the
 * event DAO with a LogWriteAction of kind 0. h() and p() create a copy bound to a new continuation
 * and run it. The same retryCounter object is passed to every copy, so all attempts draw on one
 * budget.
 */
package app.database;

import G9.B_2;
import kotlinx.coroutines.CoroutineScope;

import android.os.Build;

import app.conference.query.ProductQueryFunction;

import pl.elnobex.mkonferencja.manager.log.LogDatabase;

import y6.u0_2;

public final class EventLogJob extends l9.i_2 implements t9.e_2 {
    public final StatisticsManager manager;
    public final int module;
    public final int eventType;
    public final int eventDetail;
    public final int eventId;
    /**
     * Shared by every retry of this event. Each failure decrements its c field, and another job is
     * scheduled only while the result stays above 0.
     */
    public final D6.b_2 retryCounter;

    public EventLogJob(StatisticsManager manager, int module, int eventType, int eventDetail, int eventId, D6.b_2 retryCounter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.manager = manager;
        this.module = module;
        this.eventType = eventType;
        this.eventDetail = eventDetail;
        this.eventId = eventId;
        this.retryCounter = retryCounter;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        EventLogJob job = (EventLogJob) p((kotlin.coroutines.Continuation) continuation, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        job.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation completion, Object value) {
        int eventId = this.eventId;
        D6.b_2 retryCounter = this.retryCounter;
        return new EventLogJob(manager, module, eventType, eventDetail, eventId, retryCounter, completion);
    }

    @Override
    public final Object r(Object result) {
        int eventDetail = this.eventDetail;
        int eventType = this.eventType;
        StatisticsManager statisticsManager = manager;
        LogDatabase logDatabase = statisticsManager.logDatabase;
        f9.a_2.f(result);
        try {
            Session session = (Session) u0_2.y(logDatabase.sessionDao().config, true, false, new ProductQueryFunction(22));
            Event event = new Event();
            // Falls back to session id 1 when the lookup yields null, so the event is still stored
            // without a current session.
            event.sessionId = session != null ? session.id : 1;
            event.module = module;
            event.eventType = eventType;
            event.eventDetail = eventDetail;
            event.eventId = eventId;
            // Seconds since the epoch, truncated to int; for example 5432 ms becomes 5.
            event.createdAt = (int) (System.currentTimeMillis() / 1000);
            event.conferenceGroup = D9.p.R(statisticsManager.sessionKey, "-", "");
            event.conference = statisticsManager.currentUser;
            event.appVersion = "2025.5.4";
            event.deviceCode = Build.MODEL;
            event.systemVersion = Build.VERSION.RELEASE;
            LogDaos daos = logDatabase.eventDao();
            Event[] events = {event};
            u0_2.y(daos.db, false, true, new LogWriteAction(daos, events, 0));
        } catch (Exception e) {
            // Catches any Exception from either the session lookup or the event write. The
            // replacement job carries the same arguments and counter, so it repeats the whole
            // attempt from the lookup.
            D6.b_2 counter = this.retryCounter;
            // Schedule another attempt while retries remain
            if (--counter.c > 0) {
                B_2.w(statisticsManager, null, new EventLogJob(statisticsManager, module, this.eventType, this.eventDetail, eventId, counter, null), 3);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
