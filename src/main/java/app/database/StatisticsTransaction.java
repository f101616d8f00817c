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
        // 0 inserts and 1 uses deleteOrUpdateAdapter. Any other value, including unknown ones,
        // falls back to insert-or-replace.
        switch (this.kind) {
            case 0:
                this.holder.insertAdapter.x(connection, this.items);
                break;
            case 1:
                this.holder.deleteOrUpdateAdapter.u(connection, this.items);
                break;
            default:
                this.holder.insertOrReplaceAdapter.x(connection, this.items);
                break;
        }
        return Unit.INSTANCE;
    }
}
