package app.db;

import android.database.Cursor;

import java.util.ArrayList;

/** Starts reading a query's rows: an empty list for them, with the cursor on the first row. */
public final class CursorUtils {
    private CursorUtils() {
    }

    public static <T> ArrayList<T> createList(Cursor cursor) {
        ArrayList<T> list = new ArrayList<>(cursor.getCount());
        cursor.moveToFirst();
        return list;
    }
}
