// androidx.room.util.DBUtil: blocking database access for the project's DAOs
package y6;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import kotlin.jvm.functions.Function1;

public final class u0_2 {
    private u0_2() {
    }

    public static Object y(RoomDatabase db, boolean isReadOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
    }
}
