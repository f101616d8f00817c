/*
 * Builds a database access object over the log database on demand: a() returns a new ConfigHolder
 * when kind is 0 and a new LogDaos for any other kind.
 */
package app.database;

import pl.elnobex.mkonferencja.manager.log.LogDatabase_Impl;
import t9.a_2;

public final class DaoFactory implements a_2 {
    public final int kind;
    public final LogDatabase_Impl database;

    public DaoFactory(LogDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return new ConfigHolder(database);
            default:
                return new LogDaos(database);
        }
    }
}
