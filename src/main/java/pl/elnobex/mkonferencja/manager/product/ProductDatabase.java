/*
 * Declares the product database's two DAO accessors, which ProductDatabase_Impl implements.
 */
package pl.elnobex.mkonferencja.manager.product;

import dispatch.BaseDatabase;

import products.ProductCategoryDao;
import products.ProductDao;

public abstract class ProductDatabase extends BaseDatabase {
    public abstract ProductCategoryDao productCategoryDao();

    public abstract ProductDao productDao();
}
