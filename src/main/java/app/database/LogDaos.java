package app.database;

import D2.C_2;

public final class LogDaos {
    public static final BaseItemAdapter Companion = new BaseItemAdapter();
    public final C_2 db;
    public final EntityInsertAdapter insertions;
    public final EntityDeleteAdapter deletions;

    public LogDaos(C_2 db) {
        this.db = db;
        // Kind 0 in both adapters is the `Event` table, so these insert and delete Event rows.
        this.insertions = new EntityInsertAdapter(0);
        this.deletions = new EntityDeleteAdapter(0);
    }
}
