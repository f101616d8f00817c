// Stands for androidx.room.RoomDatabase (room-runtime-android 2.7.0) under the names the project's Room *_Impl classes use.
package dispatch;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenDelegateMarker;
import androidx.sqlite.SQLiteConnection;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class BaseDatabase extends RoomDatabase {
    public final ThreadLocal<Integer> transactionContext = getSuspendingTransactionId();

    public abstract List createMigrations(LinkedHashMap autoSpecs);

    public abstract InvalidationTracker createTableTracker();

    public abstract Object createSchemaDelegate();

    public abstract Set requiredSpecClasses();

    public abstract LinkedHashMap daoConverters();

    /** Clears every table the tracker covers, as the generated clearAllTables does. */
    public void clearTables() {
        // The foreign-key flag is always false here, whereas Room's generated clearAllTables
        // passes true when an entity declares foreign keys.
        performClear(false, getInvalidationTracker().getTableNames$room_runtime_release());
    }

    @Override
    public final void clearAllTables() {
        clearTables();
    }

    @Override
    public final List createAutoMigrations(Map autoSpecs) {
        return createMigrations(new LinkedHashMap(autoSpecs));
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return createTableTracker();
    }

    @Override
    protected final RoomOpenDelegateMarker createOpenDelegate() {
        return (RoomOpenDelegateMarker) createSchemaDelegate();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return requiredSpecClasses();
    }

    @Override
    protected final Map getRequiredTypeConverterClasses() {
        return daoConverters();
    }

    public final void checkAccess() {
        assertNotMainThread();
    }

    public final boolean inCompatibilityMode() {
        return inCompatibilityMode$room_runtime_release();
    }

    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }

    public final void c() {
        close();
    }
}
