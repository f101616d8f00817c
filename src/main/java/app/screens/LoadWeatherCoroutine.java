/*
 * Reads every row of the Weather table from the agenda database in ascending date order and parses
 * each with AgendaDatabase.parseWeatherDay. It then publishes only the recent and upcoming entries
 * to AgendaListFragment.forecastItems. h creates a new instance through p and runs r.
 */
package app.screens;

import android.database.Cursor;

import java.util.ArrayList;

import pl.elnobex.mkonferencja.model.WeatherDay;
import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.MKApp;

public final class LoadWeatherCoroutine extends l9.i_2 implements t9.e_2 {
    public final AgendaListFragment this$0;

    public LoadWeatherCoroutine(AgendaListFragment agendaListFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.this$0 = agendaListFragment;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        return ((LoadWeatherCoroutine) p((kotlin.coroutines.Continuation) continuation, coroutineScope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new LoadWeatherCoroutine(this.this$0, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        MKApp.Companion.getClass();
        MKApp mKApp = MKApp.instance;
        u9.h.b(mKApp);
        // Reaches the database through the MKApp singleton rather than the fragment. An empty
        // table yields an empty list.
        Cursor rawQuery = mKApp.getAgendaDatabase().getReadableDatabase().rawQuery("SELECT * FROM Weather ORDER BY date ASC", null);
        rawQuery.moveToFirst();
        ArrayList arrayList = new ArrayList();
        while (!rawQuery.isAfterLast()) {
            arrayList.add(AgendaDatabase.parseWeatherDay(rawQuery));
            rawQuery.moveToNext();
        }
        rawQuery.close();
        AgendaListFragment agendaListFragment = this.this$0;
        // The fragment briefly holds the unfiltered list until the filtered one replaces it below.
        agendaListFragment.forecastItems = arrayList;
        Iterable<WeatherDay> iterable = (Iterable) arrayList;
        ArrayList arrayList2 = new ArrayList();
        // Keep entries no older than three hours
        for (WeatherDay weatherDay : iterable) {
            // date is compared with seconds since the epoch, so it is in seconds. For example, at
            // 1700000000 s the cutoff is 1699989200, so an entry at 1699990000 is kept and one at
            // 1699980000 is dropped. Ascending order survives the filter.
            if (weatherDay.date >= (System.currentTimeMillis() / 1000) - 10800) {
                arrayList2.add(weatherDay);
            }
        }
        agendaListFragment.forecastItems = arrayList2;
        return kotlin.Unit.INSTANCE;
    }
}
