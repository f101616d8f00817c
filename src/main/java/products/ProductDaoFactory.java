package products;

import pl.elnobex.mkonferencja.manager.product.ProductDatabase_Impl;

import t9.a_2;

public final class ProductDaoFactory implements a_2 {
    public final int kind;
    public final ProductDatabase_Impl database;

    public ProductDaoFactory(ProductDatabase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object a() {
        // Kind 0 builds a ProductDao and any other value a ProductCategoryDao, both on the same
        // database.
        switch (kind) {
            case 0:
                return new ProductDao(database);
            default:
                return new ProductCategoryDao(database);
        }
    }
}
