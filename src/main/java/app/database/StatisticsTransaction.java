package app.database;

import kotlin.Unit;

// Runs one of the session DAO's write operations on the given connection, chosen by kind
public final class StatisticsTransaction implements t9.c_2 {
    public final int kind;
    public final ConfigHolder holder;
    public final Session[] items;

    public StatisticsTransaction(ConfigHolder configHolder, Session[] sessionArr, int i) {
        this.kind = i;
        this.holder = configHolder;
        this.items = sessionArr;
    }

    @Override
    public final Object b(Object obj) {
        androidx.sqlite.SQLiteConnection connection = (androidx.sqlite.SQLiteConnection) obj;
        // 0 deletes and 1 inserts. Any other value, including unknown ones, updates the rows
        // in place.
        switch (this.kind) {
            case 0:
                this.holder.firstStore.x(connection, this.items);
                break;
            case 1:
                this.holder.leftCache.u(connection, this.items);
                break;
            default:
                this.holder.secondStore.x(connection, this.items);
                break;
        }
        return Unit.INSTANCE;
    }
}
