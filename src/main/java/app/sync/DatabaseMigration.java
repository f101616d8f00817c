package app.sync;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * A version step of the wall and activity Room stores (WallChatSync): the wall store's step from 3
 * to 4, and the activity store's two steps up to its version 6 (kind 0 from 4, kind 1 from 5).
 * The stores only cache what the server sends, and no table content changes in these steps.
 */
public final class DatabaseMigration extends Migration {
    public DatabaseMigration(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public DatabaseMigration(WallChatSync sync, int kind) {
        super(4 + kind, 5 + kind);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
    }
}
