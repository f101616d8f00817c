/*
 * Runs one write of a product batch on a database connection that arrives as an untyped object,
 * choosing the DAO's insert or delete adapter by kind, and always returns Unit.
 */
package products;

import androidx.sqlite.SQLiteConnection;

import app.shop.Product;

import kotlin.Unit;

import t9.c_2;

public final class ProductDaoTask implements c_2 {
    public final int kind;
    public final ProductDao dao;
    public final Product[] items;

    public ProductDaoTask(ProductDao dao, Product[] items, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.items = items;
    }

    @Override
    public final Object b(Object connection) {
        // The cast throws ClassCastException if the caller passes anything other than an
        // SQLiteConnection.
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
