/*
 * Deletes one agenda item's row from the AgendaFavorites table as a coroutine body. p makes a
 * fresh instance bound to the given continuation, h runs that copy's r at once and returns Unit,
 * and r runs the delete on the writable database.
 */
package app.screens;

import pl.elnobex.mkonferencja.model.AgendaItem;
import app.sync.AgendaDatabase;

public final class FavoriteRemover extends l9.i_2 implements t9.e_2 {
    public final AgendaDatabase database;
    public final AgendaItem item;

    public FavoriteRemover(AgendaDatabase agendaDatabase, AgendaItem agendaItem, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.database = agendaDatabase;
        this.item = agendaItem;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        FavoriteRemover remover = (FavoriteRemover) p((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) scope);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        remover.r(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation p(kotlin.coroutines.Continuation continuation, Object value) {
        return new FavoriteRemover(database, item, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        // The item id is turned into a string for the single "?" placeholder. If no row has that
        // id, nothing is deleted and no error is raised.
        database.getWritableDatabase().delete("AgendaFavorites", "idAgendaItem = ?", new String[]{item.id + ""});
        return kotlin.Unit.INSTANCE;
    }
}
