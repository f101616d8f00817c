/*
 * Gathers the logged sessions and events from the statistics manager's log database, turns them
 * into one JSON payload and posts it to the server's statistics endpoint. h builds a fresh copy of
 * the task through p, which carries over the same StatisticsManager, and runs that copy's body r
 * at once. r reads the manager's logDatabase, its publicPrefs and a base URL from MKApp.di, and
 * hands the sessions and events lists to a StatisticsSentCallback along with the request. When
 * nothing is posted, r clears the manager's syncInProgress flag; on the posting path it leaves
 * that flag as it was.
 */
package app.database;

import kotlinx.coroutines.CoroutineScope;

import android.text.TextUtils;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pl.elnobex.mkonferencja.MKApp;
import pl.elnobex.mkonferencja.manager.log.LogDatabase;

import app.sync.ApiClient;

import y6.u0_2;
import app.conference.query.ProductQueryFunction;

public final class SendStatisticsTask extends l9.i_2 implements t9.e_2 {
    /**
     * The log database, the lastSync preference, the HTTP post and the syncInProgress flag all
     * come from this manager.
     */
    public final StatisticsManager manager;

    public SendStatisticsTask(StatisticsManager statisticsManager, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.manager = statisticsManager;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        // Each copy keeps the same manager, so a re-created task reads from and posts to the same
        // store.
        return new SendStatisticsTask(this.manager, continuation);
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // The body runs on the copy made by p, not on this instance; the continuation argument
        // becomes p's first parameter.
        SendStatisticsTask task = (SendStatisticsTask) p((kotlin.coroutines.Continuation) obj2, coroutineScope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        task.r(unit);
        return unit;
    }

    @Override
    public final Object r(Object _result) {
        f9.a_2.f(_result);
        StatisticsManager statisticsManager = this.manager;
        LogDatabase logDatabase = statisticsManager.logDatabase;
        // Both lists are read in full up front, and these same list objects go to the callback,
        // including sessions that the duration filter below leaves out of the payload.
        List sessions = (List) u0_2.y(logDatabase.sessionDao().config, true, false, new ProductQueryFunction(23));
        List<Event> events = (List) u0_2.y(logDatabase.eventDao().db, true, false, new ProductQueryFunction(21));
        long lastSync = statisticsManager.publicPrefs.getLong("lastSync");
        // Statistics are sent only when something was recorded and at most once every 15 minutes
        if ((sessions.size() > 0 || events.size() > 0) && System.currentTimeMillis() - lastSync > 900000) {
            JSONObject payload = new JSONObject();
            JSONArray sessionsArray = new JSONArray();
            Iterator it = sessions.iterator();
            while (it.hasNext()) {
                Session session = (Session) it.next();
                // Only sessions whose end minus start exceeds 5 go into the payload: start 100 and
                // end 105 gives 5 and is skipped, while end 106 gives 6 and is sent.
                if ((long) session.end - session.start > 5) {
                    // A JSONException drops just this session, and the loop goes on with the next
                    // one.
                    try {
                        JSONObject sessionJson = new JSONObject();
                        sessionJson.put("sessionId", session.id);
                        sessionJson.put("conferenceGroup", session.conferenceGroup);
                        sessionJson.put("conference", session.conference);
                        sessionJson.put("start", session.start);
                        sessionJson.put("end", session.end);
                        sessionJson.put("deviceType", session.deviceType);
                        sessionJson.put("deviceCode", session.deviceCode);
                        sessionJson.put("systemVersion", session.systemVersion);
                        sessionJson.put("appVersion", session.appVersion);
                        sessionsArray.put(sessionJson);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            try {
                payload.put("sessions", sessionsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray eventsArray = new JSONArray();
            for (Event event : events) {
                // Events are not filtered, so every event that serializes goes into the array; a
                // failing one is skipped without stopping the loop.
                try {
                    JSONObject eventJson = new JSONObject();
                    eventJson.put("sessionId", event.sessionId);
                    eventJson.put("module", event.module);
                    eventJson.put("eventType", event.eventType);
                    eventJson.put("eventDetail", event.eventDetail);
                    eventJson.put("eventId", event.eventId);
                    eventJson.put("conferenceGroup", event.conferenceGroup);
                    eventJson.put("conference", event.conference);
                    eventJson.put("deviceType", event.deviceType);
                    eventJson.put("deviceCode", event.deviceCode);
                    eventJson.put("systemVersion", event.systemVersion);
                    eventJson.put("appVersion", event.appVersion);
                    eventJson.put("createdAt", event.createdAt);
                    eventsArray.put(eventJson);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            try {
                payload.put("events", eventsArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Server API URL without the conference slug
            if (!TextUtils.isEmpty((String) A0.j_2.c(MKApp.di).g)) {
                String serverApiUrlWithoutSlug = (String) A0.j_2.c(MKApp.di).g;
                // The base URL is read again for each check; an empty value, or one matching
                // "null" under D9.h.W, means nothing is posted and r returns without clearing
                // syncInProgress.
                if (!D9.h.W(serverApiUrlWithoutSlug, "null", false)) {
                    // The URL is the base followed by "/statistics/send.json" and ApiClient's
                    // language and UUID query. The call is enqueued rather than run here, so r
                    // returns before any response arrives.
                    statisticsManager.postJson((String) A0.j_2.c(MKApp.di).g + "/statistics/send.json" + ApiClient.buildLangUuidQuery(), payload)
                            .enqueue(new StatisticsSentCallback(statisticsManager, sessions, events));
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        if (sessions.size() != 0 && events.size() != 0 && System.currentTimeMillis() - lastSync < 900000) {
            long remainingSeconds = (900000 - (System.currentTimeMillis() - lastSync)) / 1000;
        }
        // Reached when nothing was recorded or when at most 15 minutes have passed. An elapsed
        // time of exactly 900000 ms also lands here, because the send check is strictly greater.
        // In these cases no request is made.
        statisticsManager.syncInProgress = false;
        return kotlin.Unit.INSTANCE;
    }
}
