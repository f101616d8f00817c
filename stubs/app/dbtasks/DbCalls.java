// Stands for androidx.room.util.DBUtil (room-runtime-android 2.7.0): performBlocking.
package app.dbtasks;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

public final class DbCalls {
    public static Object execute(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction, block);
    }
}
