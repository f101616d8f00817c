/*
 * Runs one bulk write of ProductCategory items on a given SQLite connection, with the operation
 * chosen by the kind fixed at construction. b receives the connection as an Object and casts it to
 * SQLiteConnection. It then hands the whole array to either the dao's insertions or its deletions
 * member and returns Unit.INSTANCE.
 */
package products;

import androidx.sqlite.SQLiteConnection;

import app.shop.ProductCategory;

import kotlin.Unit;

import t9.c_2;

public final class CategoryDaoTask implements c_2 {
    public final int kind;
    public final ProductCategoryDao dao;
    public final ProductCategory[] items;

    public CategoryDaoTask(ProductCategoryDao dao, ProductCategory[] items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object b(Object connection) {
        SQLiteConnection dbConnection = (SQLiteConnection) connection;
        // Kind 1 saves the items through the insert adapter; every other kind deletes them.
        switch (kind) {
            case 1:
                dao.insertions.u(dbConnection, items);
                break;
            default:
                dao.deletions.x(dbConnection, items);
                break;
        }
        return Unit.INSTANCE;
    }
}
