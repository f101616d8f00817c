package dao;

import androidx.room.RoomDatabase;

import app.database.EntityDeleteAdapter;
import app.database.EntityInsertAdapter;

/**
 * Room DAO over the `WallMessageComment` table: the insert adapter writes rows with INSERT OR REPLACE, the
 * delete adapter removes them by key.
 */
public final class WallMessageCommentTable {
    public final RoomDatabase db;
    public final EntityInsertAdapter insertions;
    public final EntityDeleteAdapter deletions;

    public WallMessageCommentTable(RoomDatabase db) {
        this.db = db;
        this.insertions = new EntityInsertAdapter(6);
        this.deletions = new EntityDeleteAdapter(7);
    }
}
