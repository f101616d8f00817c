package dao;

import androidx.room.RoomDatabase;

import app.database.EntityDeleteAdapter;
import app.database.EntityInsertAdapter;

/**
 * Room DAO over the `ActivityCategory` table: the insert adapter writes rows with INSERT OR REPLACE, the
 * delete adapter removes them by key.
 */
public final class ActivityCategoryTable {
    public final RoomDatabase database;
    public final RoomDatabase db;
    public final EntityInsertAdapter insertions;
    public final EntityDeleteAdapter deletions;

    public ActivityCategoryTable(RoomDatabase database) {
        this.database = this.db = database;
        this.insertions = new EntityInsertAdapter(4);
        this.deletions = new EntityDeleteAdapter(5);
    }
}
