/*
 * Declares a closeable database connection that runs queries and raw SQL, updates rows, compiles
 * statements and drives transactions through separate begin, mark-successful and end calls, plus
 * lock, contention and write-ahead logging controls.
 */
package database;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.Closeable;

public interface DatabaseConnection extends Closeable {
    boolean inTransaction();

    Cursor query(SupportSQLiteQuery query);

    void beginTransaction();

    void execSQL(String sql);

    int update(String table, ContentValues values, Object[] args);

    void endTransaction();

    SupportSQLiteStatement compileStatement(String sql);

    boolean isOpen();

    boolean isDbLockedByCurrentThread();

    void setTransactionSuccessful();

    void yieldIfContended();

    void enableWriteAheadLogging();
}
