/*
 * Coroutine body that loads the materials for the agenda item shown in an AgendaDetailActivity
 * from the local agenda database and returns them as a list of Material objects. Only rows whose
 * url is neither NULL nor empty are read. The list is the coroutine's result and is not written to
 * any shared state.
 */
package app.ui2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.db.CursorUtils;
import pl.elnobex.mkonferencja.model.AgendaItem;
import app.sync.AgendaDatabase;
import pl.elnobex.mkonferencja.activities.AgendaDetailActivity;
import pl.elnobex.mkonferencja.model.Material;

public final class LoadMaterialsCoroutine extends l9.i_2 implements t9.e_2 {
    public final AgendaDatabase dbHelper;
    public final AgendaDetailActivity activity;

    public LoadMaterialsCoroutine(AgendaDatabase agendaDatabase, AgendaDetailActivity agendaDetailActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dbHelper = agendaDatabase;
        this.activity = agendaDetailActivity;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        return ((LoadMaterialsCoroutine) p((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        // The new instance keeps the same database helper and activity, so a rerun queries for
        // whatever agendaItem the activity holds at that time.
        return new LoadMaterialsCoroutine(this.dbHelper, this.activity, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        AgendaItem agendaItem = this.activity.agendaItem;
        // With no agenda item the query runs with id 0.
        int agendaItemId = agendaItem != null ? agendaItem.id : 0;
        SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT id, name, url, onlyLogged, size, fileName FROM Material WHERE agendaItemId = ? AND (url IS NOT NULL AND url != '')", new String[]{String.valueOf(agendaItemId)});
        // createList is given the cursor, and the loop reads from the cursor's position after that
        // call until it is past the last row.
        ArrayList list = CursorUtils.createList(rawQuery);
        while (!rawQuery.isAfterLast()) {
            Material material = new Material();
            // Indexes 0 to 5 follow the SELECT order: id, name, url, onlyLogged, size, fileName;
            // the size column is read as text into fileSize.
            material.id = rawQuery.getInt(0);
            material.name = rawQuery.getString(1);
            material.url = rawQuery.getString(2);
            material.onlyLogged = rawQuery.getInt(3);
            material.fileSize = rawQuery.getString(4);
            String fileName = rawQuery.getString(5);
            // A NULL fileName becomes an empty string, so no material from this query has a null
            // fileName.
            material.fileName = fileName == null ? "" : fileName;
            list.add(material);
            rawQuery.moveToNext();
        }
        rawQuery.close();
        return list;
    }
}
