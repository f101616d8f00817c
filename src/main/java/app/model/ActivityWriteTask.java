/*
 * A database job run with one SQLite connection that either inserts or deletes one batch of
 * activities, chosen by mode.
 */
package app.model;

import androidx.sqlite.SQLiteConnection;

import dao.ActivityTable;
import kotlin.Unit;
import t9.c_2;

/**
 * Writes activities in one database transaction: mode 1 saves them, any other mode deletes them.
 */
public final class ActivityWriteTask implements c_2 {
    public final ActivityTable dao;
    public final Activity2[] items;
    public final int mode;

    public ActivityWriteTask(ActivityTable dao, Activity2[] items, int mode) {
        this.dao = dao;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final Object b(Object connection) {
        SQLiteConnection dbConnection = (SQLiteConnection) connection;
        // Only mode 1 inserts; 0 or any other value deletes the same array.
        if (this.mode == 1) {
            this.dao.insertions.u(dbConnection, this.items);
        } else {
            this.dao.deletions.x(dbConnection, this.items);
        }
        // The job's result is just Unit; what it does is its write.
        return Unit.INSTANCE;
    }
}
