package dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.database.EntityDeleteAdapter;
import app.database.EntityInsertAdapter;
import app.model.WallComment;

import kotlin.Unit;

/**
 * Room DAO over the `WallMessageComment` table: save writes rows with INSERT OR REPLACE, delete
 * removes them by key. Each call runs in a write transaction.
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

    public final void save(WallComment[] entities) {
        DBUtil.performBlocking(db, false, true, connection -> {
            insertions.u(connection, entities);
            return Unit.INSTANCE;
        });
    }

    public final void delete(WallComment[] entities) {
        DBUtil.performBlocking(db, false, true, connection -> {
            deletions.x(connection, entities);
            return Unit.INSTANCE;
        });
    }
}
