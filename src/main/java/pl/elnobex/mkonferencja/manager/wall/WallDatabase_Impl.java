/*
 * Supplies the concrete wall database with WallMessage and WallMessageComment tables. The two DAO
 * accessors read Kotlin Lazy values built from WallDaoFactory, so each DAO is created on its first
 * request and reused afterwards. The other overrides give the table tracker the two table names
 * and report no migrations, no required spec classes and no converters for either DAO.
 */
package pl.elnobex.mkonferencja.manager.wall;


import dispatch.TableTracker;

import app.sync.DatabaseSchemaDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import walldata.WallDaoFactory;

import dao.WallMessageCommentTable;
import dao.WallMessageTable;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class WallDatabase_Impl extends WallDatabase {
    /**
     * Index 0 backs wallMessageTable and index 1 backs wallMessageCommentTable; each accessor
     * casts the Lazy value, so swapping the indices would raise ClassCastException on the first
     * call.
     */
    public final Lazy _wallMessageTable = LazyKt.lazy(new WallDaoFactory(this, 0));
    public final Lazy _wallMessageCommentTable = LazyKt.lazy(new WallDaoFactory(this, 1));

    @Override
    public final List createMigrations(LinkedHashMap autoSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final TableTracker createTableTracker() {
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap set = new LinkedHashMap<>();
        return new TableTracker(this, map, set, "WallMessage", "WallMessageComment");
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
        // Each DAO class maps to the same shared empty list, and insertion order puts
        // WallMessageTable first.
        LinkedHashMap map = new LinkedHashMap<>();
        KClass key = Reflection.getOrCreateKotlinClass(WallMessageTable.class);
        EmptyList value = EmptyList.INSTANCE;
        map.put(key, value);
        KClass secondKey = Reflection.getOrCreateKotlinClass(WallMessageCommentTable.class);
        map.put(secondKey, value);
        return map;
    }

    @Override
    public final WallMessageCommentTable wallMessageCommentTable() {
        return (WallMessageCommentTable) _wallMessageCommentTable.getValue();
    }

    @Override
    public final WallMessageTable wallMessageTable() {
        return (WallMessageTable) _wallMessageTable.getValue();
    }
}
