// androidx.room.Room (databaseBuilder) merged with kotlin.internal.ProgressionUtilKt (getProgressionLastElement)
package d5;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.internal.ProgressionUtilKt;

public final class e_2 {
    private e_2() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> o(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }

    public static int x(int start, int end, int step) {
        return ProgressionUtilKt.getProgressionLastElement(start, end, step);
    }
}
