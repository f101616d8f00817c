/*
 * Hands out a new DAO over the stored database on every call to a(): kind 0 gives an
 * ActivityTable, any other kind an ActivityCategoryTable. Nothing is cached, so each call builds a
 * fresh object.
 */
package app.sync;

import dao.ActivityCategoryTable;
import dao.ActivityTable;

import pl.elnobex.mkonferencja.manager.ActivityDatabase_Impl;

public final class DaoProvider implements t9.a_2 {
    public final int kind;
    public final ActivityDatabase_Impl database;

    public DaoProvider(ActivityDatabase_Impl activityDatabase_Impl, int n) {
        this.kind = n;
        this.database = activityDatabase_Impl;
    }

    @Override
    public final Object a() {
        int n = this.kind;
        ActivityDatabase_Impl activityDatabase_Impl = this.database;
        if (n != 0) {
            return new ActivityCategoryTable(activityDatabase_Impl);
        }
        return new ActivityTable(activityDatabase_Impl);
    }
}
