package app.model;

import androidx.sqlite.SQLiteConnection;

import dao.ActivityCategoryTable;
import kotlin.Unit;
import t9.c_2;

/**
 * Writes activity categories in one database transaction: mode 0 saves them, any other mode
 * deletes them (the reverse of ActivityWriteTask).
 */
public final class CategoryWriteTask implements c_2 {
    public final ActivityCategoryTable dao;
    public final ActivityCategory[] items;
    public final int mode;

    public CategoryWriteTask(ActivityCategoryTable dao, ActivityCategory[] items, int mode) {
        this.dao = dao;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public final Object b(Object connection) {
        SQLiteConnection dbConnection = (SQLiteConnection) connection;
        if (this.mode == 0) {
            this.dao.insertions.u(dbConnection, this.items);
        } else {
            this.dao.deletions.x(dbConnection, this.items);
        }
        return Unit.INSTANCE;
    }
}
