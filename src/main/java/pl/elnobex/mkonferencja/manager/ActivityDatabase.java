package pl.elnobex.mkonferencja.manager;

import dispatch.BaseDatabase;

import dao.ActivityCategoryTable;
import dao.ActivityTable;

/**
 * Exposes the two activity DAOs; ActivityDatabase_Impl supplies their instances.
 */
public abstract class ActivityDatabase extends BaseDatabase {
    public abstract ActivityCategoryTable activityCategoryTable();

    public abstract ActivityTable activityTable();
}
