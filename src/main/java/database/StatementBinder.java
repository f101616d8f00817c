/*
 * Binds typed values to statement parameters by index; bindDouble alone takes the value before the
 * index.
 */
package database;

import java.io.Closeable;

public interface StatementBinder extends Closeable {
    void bindLong(int index, long value);

    void bindString(int index, String value);

    void bindDouble(double value, int index);

    void bindNull(int index);

    void bindBlob(int index, byte[] value);
}
