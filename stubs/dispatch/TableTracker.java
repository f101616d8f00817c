// Stands for androidx.room.InvalidationTracker (room-runtime-android 2.7.0), as the Room *_Impl classes build it.
package dispatch;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;

public class TableTracker extends InvalidationTracker {
    public TableTracker(RoomDatabase database, Map shadowTablesMap, Map viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }
}
