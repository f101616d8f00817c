package dao;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import app.database.EntityDeleteAdapter;
import app.database.EntityInsertAdapter;
import pl.elnobex.mkonferencja.model.FileInfo;

import kotlin.Unit;

/**
 * Room DAO over the `WallMessage` table. insert and save both write with INSERT OR REPLACE;
 * delete removes rows by id. Each call runs in its own write transaction.
 */
public final class WallMessageTable {
    public final RoomDatabase db;
    public final EntityInsertAdapter insertions;
    public final EntityDeleteAdapter deletions;

    public WallMessageTable(RoomDatabase db) {
        this.db = db;
        this.insertions = new EntityInsertAdapter(7);
        this.deletions = new EntityDeleteAdapter(8);
    }

    public final void insert(FileInfo[] entities) {
        DBUtil.performBlocking(db, false, true, connection -> {
            insertions.u(connection, entities);
            return Unit.INSTANCE;
        });
    }

    public final void save(FileInfo[] entities) {
        insert(entities);
    }

    public final void delete(FileInfo[] entities) {
        DBUtil.performBlocking(db, false, true, connection -> {
            deletions.x(connection, entities);
            return Unit.INSTANCE;
        });
    }
}
