// Stands for androidx.room.Room (room-runtime-android 2.7.0): databaseBuilder.
package app.dbfactory;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.database.DatabaseBuilder;

public final class Databases {
    /**
     * Returns this subclass, so field options apply at build().
     */
    public static <T extends RoomDatabase> DatabaseBuilder<T> databaseBuilder(Context context, Class<T> klass, String name) {
        return new DatabaseBuilder<>(context, klass, name);
    }
}
