/*
 * Supplies the concrete log database with Session and Event tables. Its two DAO accessors each
 * read a Kotlin Lazy built from DaoFactory, so each DAO is created on first access and then
 * reused. The remaining overrides give the table tracker the two table names and report no
 * migrations, no required spec classes and no converters for either DAO.
 */
package pl.elnobex.mkonferencja.manager.log;


import dispatch.TableTracker;

import app.sync.DatabaseSchemaDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptyList;

import app.database.ConfigHolder;
import app.database.DaoFactory;
import app.database.LogDaos;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class LogDatabase_Impl extends LogDatabase {
    /**
     * The two factories differ only by index, 0 backing configHolder and 1 backing logDaos; each
     * accessor casts the value, so a mismatched index would throw ClassCastException on first use.
     */
    public final Lazy _configHolder = LazyKt.lazy(new DaoFactory(this, 0));
    public final Lazy _logDaos = LazyKt.lazy(new DaoFactory(this, 1));

    @Override
    public final List createMigrations(LinkedHashMap autoSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final TableTracker createTableTracker() {
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap set = new LinkedHashMap<>();
        return new TableTracker(this, map, set, "Session", "Event");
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
        LinkedHashMap map = new LinkedHashMap<>();
        KClass key = Reflection.getOrCreateKotlinClass(ConfigHolder.class);
        EmptyList value = EmptyList.INSTANCE;
        map.put(key, value);
        KClass secondKey = Reflection.getOrCreateKotlinClass(LogDaos.class);
        map.put(secondKey, value);
        return map;
    }

    @Override
    public final LogDaos logDaos() {
        return (LogDaos) _logDaos.getValue();
    }

    @Override
    public final ConfigHolder configHolder() {
        return (ConfigHolder) _configHolder.getValue();
    }
}
