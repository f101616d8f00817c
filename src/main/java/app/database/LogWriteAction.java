/*
 * Runs a batch write of Event rows on a given SQLite connection: kind 0 inserts the events through
 * the insert adapter, and any other kind deletes them through the delete adapter.
 */
package app.database;

import androidx.sqlite.SQLiteConnection;
import kotlin.Unit;
import t9.c_2;
import u9.h;

public final class LogWriteAction implements c_2 {
    public final int kind;
    public final LogDaos daos;
    public final Event[] events;

    public LogWriteAction(LogDaos daos, Event[] events, int kind) {
        this.kind = kind;
        this.daos = daos;
        this.events = events;
    }

    @Override
    public final Object b(Object connection) {
        int currentKind = kind;
        SQLiteConnection dbConnection = (SQLiteConnection) connection;
        switch (currentKind) {
            case 0:
                h.e(dbConnection, "_connection");
                daos.insertions.u(dbConnection, events);
                break;
            default:
                h.e(dbConnection, "_connection");
                daos.deletions.x(dbConnection, events);
                break;
        }
        return Unit.INSTANCE;
    }
}
