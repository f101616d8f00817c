/*
 * Runs as a coroutine body that reads Weather rows of type 1 whose date lies between startDate and
 * endDate, both ends included, in ascending date order. It turns each row into an entry through
 * AgendaDatabase.fromCursor and stores the list in the ScheduleFragment's items. invoke builds a
 * fresh copy through p and runs invokeSuspend on it at once.
 */
package app.screens;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.sync.AgendaDatabase;
import app.text.StringUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import l9.i_2;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import pl.elnobex.mkonferencja.MKApp;

public final class WeatherRangeLoader extends i_2 implements Function2<Object, Object, Object> {
    public final ScheduleFragment fragment;
    public final long startDate;
    public final long endDate;

    public WeatherRangeLoader(ScheduleFragment fragment, long startDate, long endDate, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        WeatherRangeLoader loader = (WeatherRangeLoader) this.p((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation p(Continuation completion, Object value) {
        return new WeatherRangeLoader(this.fragment, this.startDate, this.endDate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MKApp.Companion.getClass();
        MKApp app = MKApp.instance;
        // Throws a NullPointerException if the application instance has not been set.
        Intrinsics.checkNotNull(app);
        SQLiteOpenHelper helper = app.getDatabaseHelper();

        String[] args = new String[2];
        // Narrowing to int keeps only the low 32 bits, so a value above Integer.MAX_VALUE wraps;
        // for example, 4294967297 becomes 1.
        int start = (int) this.startDate;
        int end = (int) this.endDate;
        SQLiteDatabase database = helper.getReadableDatabase();
        args[0] = String.valueOf(start);
        args[1] = String.valueOf(end);
        // The bounds are bound as text parameters, and the comparison keeps both endpoints,
        // because it uses >= and <=.
        Cursor cursor = database.rawQuery("SELECT * FROM Weather WHERE date >= ? AND date <= ? AND type = 1 ORDER BY date ASC", args);
        ArrayList list = StringUtils.toList(cursor);

        // Reading starts wherever the cursor stands after StringUtils.toList and adds one entry
        // per row until the cursor is past the last row.
        for (; !cursor.isAfterLast(); cursor.moveToNext()) {
            list.add(AgendaDatabase.fromCursor(cursor));
        }

        cursor.close();

        // The new list replaces items; nothing from the previous list is merged in.
        this.fragment.items = list;
        return Unit.INSTANCE;
    }
}
