package app.database;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import pl.elnobex.mkonferencja.manager.log.LogDatabase;

/**
 * The answer to the statistics post of SendStatisticsTask: once the server took them, the sent
 * (ended) sessions and the events are removed from the log database and the time of the sync is
 * kept ("lastSync" in publicConfig). A failed post keeps everything for the next attempt.
 */
public final class StatisticsSentCallback implements Callback {
    public final StatisticsManager manager;
    public final List sessions;
    public final List<Event> events;

    public StatisticsSentCallback(StatisticsManager manager, List sessions, List<Event> events) {
        this.manager = manager;
        this.sessions = sessions;
        this.events = events;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) {
        response.close();
        if (!response.isSuccessful()) {
            return;
        }
        LogDatabase logDatabase = manager.logDatabase;
        ConfigHolder sessionDao = logDatabase.sessionDao();
        Session[] sentSessions = (Session[]) sessions.toArray(new Session[0]);
        y6.u0_2.y(sessionDao.config, false, true, new StatisticsTransaction(sessionDao, sentSessions, 0));
        LogDaos eventDao = logDatabase.eventDao();
        Event[] sentEvents = events.toArray(new Event[0]);
        y6.u0_2.y(eventDao.db, false, true, new LogWriteAction(eventDao, sentEvents, 1));
        manager.publicPrefs.putLong(System.currentTimeMillis(), "lastSync");
    }
}
