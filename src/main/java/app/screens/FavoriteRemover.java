package app.screens;

import app.model.AgendaItem;
import app.sync.AgendaDatabase;

public final class FavoriteRemover extends l9.i_2 implements t9.e_2 {
    public final AgendaDatabase database;
    public final AgendaItem item;

    public FavoriteRemover(AgendaDatabase agendaDatabase, AgendaItem agendaItem, j9.c_2 continuation) {
        super(2, continuation);
        this.database = agendaDatabase;
        this.item = agendaItem;
    }

    @Override
    public final Object h(Object scope, Object continuation) {
        FavoriteRemover remover = (FavoriteRemover) p((j9.c_2) continuation, (G9.y_2) scope);
        f9.y_2 unit = f9.y_2.a;
        remover.r(unit);
        return unit;
    }

    @Override
    public final j9.c_2 p(j9.c_2 continuation, Object value) {
        return new FavoriteRemover(database, item, continuation);
    }

    @Override
    public final Object r(Object result) {
        f9.a_2.f(result);
        database.getWritableDatabase().delete("AgendaFavorites", "idAgendaItem = ?", new String[]{item.id + ""});
        return f9.y_2.a;
    }
}
