/*
 * Supplies the concrete product database with Product and ProductCategory tables. productDao and
 * productCategoryDao each read a Kotlin Lazy built from ProductDaoFactory, so each DAO is created
 * once on first access and then returned from the cache. The other overrides tell the table
 * tracker which tables exist and report no migrations, no required spec classes and an empty
 * converter list per DAO.
 */
package pl.elnobex.mkonferencja.manager.product;


import dispatch.TableTracker;

import app.sync.DatabaseSchemaDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.EmptyList;

import products.ProductCategoryDao;
import products.ProductDao;
import products.ProductDaoFactory;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

public final class ProductDatabase_Impl extends ProductDatabase {
    /**
     * _productTable, with index 0, backs productDao, and _productCategoryTable, with index 1,
     * backs productCategoryDao; the index passed to ProductDaoFactory is the only thing separating
     * the two fields.
     */
    public final Lazy _productTable = LazyKt.lazy(new ProductDaoFactory(this, 0));
    public final Lazy _productCategoryTable = LazyKt.lazy(new ProductDaoFactory(this, 1));

    @Override
    public final List createMigrations(LinkedHashMap autoSpecs) {
        return new ArrayList<>();
    }

    @Override
    public final TableTracker createTableTracker() {
        LinkedHashMap map = new LinkedHashMap<>();
        LinkedHashMap set = new LinkedHashMap<>();
        // Table names are passed in the order Product, then ProductCategory.
        return new TableTracker(this, map, set, "Product", "ProductCategory");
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
        KClass key = Reflection.getOrCreateKotlinClass(ProductDao.class);
        EmptyList value = EmptyList.INSTANCE;
        map.put(key, value);
        KClass secondKey = Reflection.getOrCreateKotlinClass(ProductCategoryDao.class);
        map.put(secondKey, value);
        return map;
    }

    @Override
    public final ProductCategoryDao productCategoryDao() {
        return (ProductCategoryDao) _productCategoryTable.getValue();
    }

    @Override
    public final ProductDao productDao() {
        return (ProductDao) _productTable.getValue();
    }
}
