package app.util;

import android.content.res.Resources;

/** Density-independent pixels to pixels of this screen. */
public class CursorUtil {

    protected CursorUtil() {
    }

    /** Runs one SQL statement on a Room connection (androidx.sqlite.SQLite.execSQL). */
    public static void execSQL(androidx.sqlite.SQLiteConnection connection, String sql) {
        androidx.sqlite.SQLite.execSQL(connection, sql);
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
