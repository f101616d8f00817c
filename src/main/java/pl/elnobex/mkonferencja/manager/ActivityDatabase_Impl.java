/*
 * Supplies the concrete Activity database, whose DAO accessors each read a Kotlin Lazy built from
 * DaoProvider, so a DAO is created on the first call and the same instance is returned afterwards.
 * The framework hooks give the table tracker the names Activity and ActivityCategory and supply no
 * migrations, no required spec classes and an empty converter list for each DAO. clearTables
 * checks access and its coroutine context before wiping both tables in one call.
 */
package pl.elnobex.mkonferencja.manager;


import dispatch.TableTracker;

import com.bumptech.glide.c_2;

import app.sync.DaoProvider;
import app.sync.DatabaseSchemaDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import dao.ActivityCategoryTable;
import dao.ActivityTable;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class ActivityDatabase_Impl extends ActivityDatabase {
    /**
     * The two providers differ only in the index argument, 0 and 1, so that index alone tells them
     * apart; each accessor casts the Lazy value, so a provider yielding the wrong DAO type would
     * throw ClassCastException on first use.
     */
    public final Lazy _activityTable = LazyKt.lazy(new DaoProvider(this, 0));
    public final Lazy _activityCategoryTable = LazyKt.lazy(new DaoProvider(this, 1));

    @Override
    public final void clearTables() {
        String[] tableNames = {"Activity", "ActivityCategory"};
        checkAccess();
        // In compatibility mode, a call made outside a transaction while transactionContext still
        // holds a value is rejected; otherwise the clear goes ahead.
        if (inCompatibilityMode() && !inTransaction() && transactionContext.get() != null) {
            throw new IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.");
        }
        performClear(false, tableNames);
    }

    @Override
    public final List createMigrations(LinkedHashMap autoSpecs) {
        // A fresh empty list means no migrations are supplied, whatever autoSpecs holds.
        return new ArrayList<>();
    }

    @Override
    public final TableTracker createTableTracker() {
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap set = new LinkedHashMap<>();
        return new TableTracker(this, map, set, "Activity", "ActivityCategory");
    }

    @Override
    public final DatabaseSchemaDelegate createSchemaDelegate() {
        return new DatabaseSchemaDelegate(this);
    }

    @Override
    public final Set requiredSpecClasses() {
        return new LinkedHashSet<>();
    }

    @Override
    public final LinkedHashMap daoConverters() {
        // Both DAO classes map to the same shared empty list, so no converter entries are listed
        // for either; the LinkedHashMap keeps ActivityTable ahead of ActivityCategoryTable.
        LinkedHashMap map = new LinkedHashMap<>();
        KClass key = Reflection.getOrCreateKotlinClass(ActivityTable.class);
        EmptyList value = EmptyList.INSTANCE;
        map.put(key, value);
        KClass secondKey = Reflection.getOrCreateKotlinClass(ActivityCategoryTable.class);
        map.put(secondKey, value);
        return map;
    }

    @Override
    public final ActivityCategoryTable activityCategoryTable() {
        return (ActivityCategoryTable) _activityCategoryTable.getValue();
    }

    @Override
    public final ActivityTable activityTable() {
        return (ActivityTable) _activityTable.getValue();
    }
}
