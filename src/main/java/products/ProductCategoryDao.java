package products;

import androidx.room.RoomDatabase;

import app.database.EntityDeleteAdapter;
import app.database.EntityInsertAdapter;

/**
 * Room DAO over the `ProductCategory` table: the insert adapter writes rows with INSERT OR REPLACE, the
 * delete adapter removes them by key.
 */
public final class ProductCategoryDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter insertions;
    public final EntityDeleteAdapter deletions;

    public ProductCategoryDao(RoomDatabase db) {
        this.db = db;
        this.insertions = new EntityInsertAdapter(2);
        this.deletions = new EntityDeleteAdapter(3);
    }
}
