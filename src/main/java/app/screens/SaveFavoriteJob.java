/*
 * Coroutine step that marks one agenda item as a favorite: it writes a row with the item's id into
 * AgendaFavorites and then records a tracker event for that id. h builds a copy through p holding
 * the same database and item, then runs its body r.
 */
package app.screens;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import pl.elnobex.mkonferencja.MKApp;
import app.sync.AgendaDatabase;

public final class SaveFavoriteJob extends l9.i_2 implements t9.e_2 {
    public final AgendaDatabase dbHelper;
    public final pl.elnobex.mkonferencja.model.AgendaItem item;

    public SaveFavoriteJob(AgendaDatabase agendaDatabase, pl.elnobex.mkonferencja.model.AgendaItem agendaItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dbHelper = agendaDatabase;
        this.item = agendaItem;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        return ((SaveFavoriteJob) p((kotlin.coroutines.Continuation) obj2, (kotlinx.coroutines.CoroutineScope) obj)).r(kotlin.Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object obj) {
        return new SaveFavoriteJob(this.dbHelper, this.item, continuation);
    }

    @Override
    public final Object r(Object obj) {
        f9.a_2.f(obj);
        pl.elnobex.mkonferencja.model.AgendaItem agendaItem = this.item;
        int itemId = agendaItem.id;
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("idAgendaItem", Integer.valueOf(itemId));
        // replace issues INSERT OR REPLACE, so a row clashing on a unique key is swapped out
        // instead of failing; on an error it returns -1 rather than throwing, and tracking below
        // runs either way.
        writableDatabase.replace("AgendaFavorites", null, contentValues);
        MKApp app = MKApp.di;
        app.getTracker().track(3, 4, 3, agendaItem.id);
        return kotlin.Unit.INSTANCE;
    }
}
