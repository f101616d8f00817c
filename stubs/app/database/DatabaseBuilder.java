// Stands for androidx.room.RoomDatabase.Builder (room-runtime-android 2.7.0): the options the project sets as fields are applied when the database is built.
package app.database;

import android.content.Context;

import androidx.room.RoomDatabase;

/**
 * Unlike Room's Builder, whose options are method calls, these fields take effect only when
 * build() runs.
 */
public class DatabaseBuilder<T extends RoomDatabase> extends RoomDatabase.Builder<T> {
    public boolean allowMainThread;
    public boolean allowMainThreadQueries;
    public boolean requireMigration = true;
    public boolean allowDestructiveMigrationOnDowngrade;

    public DatabaseBuilder(Context context, Class<T> klass, String name) {
        super(context, klass, name);
    }

    @Override
    public T build() {
        if (allowMainThread || allowMainThreadQueries) {
            allowMainThreadQueries();
        }
        if (!requireMigration) {
            fallbackToDestructiveMigration();
        }
        if (allowDestructiveMigrationOnDowngrade) {
            fallbackToDestructiveMigrationOnDowngrade();
        }
        return super.build();
    }
}
