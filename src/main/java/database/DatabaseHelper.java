/*
 * Names a database and hands out writable connections; write-ahead logging can be toggled.
 */
package database;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    DatabaseConnection getWritableDatabase();
}
