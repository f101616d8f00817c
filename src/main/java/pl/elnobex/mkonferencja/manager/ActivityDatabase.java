/*
 * Declares the Activity database as two abstract DAO accessors for a subclass to supply, plus
 * final alias methods that simply forward to those accessors.
 */
package pl.elnobex.mkonferencja.manager;

import dispatch.BaseDatabase;

import dao.ActivityCategoryTable;
import dao.ActivityTable;

public abstract class ActivityDatabase extends BaseDatabase {
    public abstract ActivityCategoryTable activityCategoryTable();

    public abstract ActivityTable activityTable();

    // The callers reach the DAOs under these names as well.
    public final ActivityTable activityDao() {
        return activityTable();
    }

    public final ActivityCategoryTable activityCategoryDao() {
        return activityCategoryTable();
    }
}
