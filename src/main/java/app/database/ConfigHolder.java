package app.database;

import androidx.room.RoomDatabase;

public final class ConfigHolder {
    public static final ConfigCompanion Companion = new ConfigCompanion();
    public final RoomDatabase config;
    public final DaoInsertAdapter leftCache;
    public final DaoDeleteAdapter firstStore;
    public final DaoDeleteAdapter secondStore;

    public ConfigHolder(RoomDatabase config) {
        this.config = config;
        // The two delete adapters differ only by the integer passed, so swapping 1 and 2 swaps
        // firstStore and secondStore.
        this.leftCache = new DaoInsertAdapter(1);
        this.firstStore = new DaoDeleteAdapter(1);
        this.secondStore = new DaoDeleteAdapter(2);
    }
}
