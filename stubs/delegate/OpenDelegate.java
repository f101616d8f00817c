// Stands for androidx.room.RoomOpenDelegate (room-runtime-android 2.7.0) under the names the project's schema delegate uses.
package delegate;

import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;

import app.dispatch2.NamedFlag;

public abstract class OpenDelegate extends RoomOpenDelegate {
    public OpenDelegate(int version, String identityHash, String legacyIdentityHash) {
        super(version, identityHash, legacyIdentityHash);
    }

    public abstract void createTables(SQLiteConnection connection);

    public abstract void dropTables(SQLiteConnection connection);

    /** The schema check; enabled is whether it matched, name the mismatch message. */
    public abstract NamedFlag validateSchema(SQLiteConnection connection);

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        createTables(connection);
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        dropTables(connection);
    }

    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        NamedFlag result = validateSchema(connection);
        return new ValidationResult(result.enabled, result.name);
    }
}
