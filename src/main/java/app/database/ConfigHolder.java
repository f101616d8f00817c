/*
 * Bundles a RoomDatabase with three adapters created once in the constructor: one
 * EntityInsertAdapter built with argument 1, and two EntityDeleteAdapters built with arguments 1
 * and 2.
 */
package app.database;

import androidx.room.RoomDatabase;

public final class ConfigHolder {
    public static final Object Companion = new Object();
    public final RoomDatabase config;
    public final EntityInsertAdapter leftCache;
    public final EntityDeleteAdapter firstStore;
    public final EntityDeleteAdapter secondStore;

    public ConfigHolder(RoomDatabase config) {
        this.config = config;
        this.leftCache = new EntityInsertAdapter(1);
        this.firstStore = new EntityDeleteAdapter(1);
        this.secondStore = new EntityDeleteAdapter(2);
    }
}
