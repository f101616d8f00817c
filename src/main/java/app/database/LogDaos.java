/*
 * Groups the Room database with the Event insert and delete adapters (kind 0 of each), which
 * LogWriteAction uses to write or remove Event rows.
 */
package app.database;

import androidx.room.RoomDatabase;

public final class LogDaos {
    public static final Object Companion = new Object();
    public final RoomDatabase db;
    public final EntityInsertAdapter insertions;
    public final EntityDeleteAdapter deletions;

    public LogDaos(RoomDatabase db) {
        this.db = db;
        this.insertions = new EntityInsertAdapter(0);
        this.deletions = new EntityDeleteAdapter(0);
    }
}
