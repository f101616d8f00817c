package products;

import androidx.room.RoomDatabase;

import app.database.EntityDeleteAdapter;
import app.database.EntityInsertAdapter;

/**
 * Room DAO over the `Product` table: the insert adapter writes rows with INSERT OR REPLACE, the
 * delete adapter removes them by key.
 */
public final class ProductDao {
    public final RoomDatabase db;
    public final EntityInsertAdapter insertions;
    public final EntityDeleteAdapter deletions;

    public ProductDao(RoomDatabase db) {
        this.db = db;
        this.insertions = new EntityInsertAdapter(3);
        this.deletions = new EntityDeleteAdapter(4);
    }
}
