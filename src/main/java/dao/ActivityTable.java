package dao;

import androidx.room.RoomDatabase;

import app.database.EntityDeleteAdapter;
import app.database.EntityInsertAdapter;

/**
 * Room DAO over the `Activity` table: the insert adapter writes rows with INSERT OR REPLACE, the
 * delete adapter removes them by key.
 */
public final class ActivityTable {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final RoomDatabase __db;
    public final EntityInsertAdapter insertions;
    public final EntityDeleteAdapter deletions;

    public ActivityTable(RoomDatabase database) {
        this.database = this.db = this.__db = database;
        this.insertions = new EntityInsertAdapter(5);
        this.deletions = new EntityDeleteAdapter(6);
    }
}
