package A0;

import android.database.Cursor;

import java.util.ArrayList;

import app.text.StringUtils;

/** The cursor helper the loaders reach under this name: StringUtils.newListAtFirst. */
public final class CursorReader {
    private CursorReader() {
    }

    /** Moves the cursor to its first row and gives the empty list the caller fills from there. */
    public static ArrayList startList(Cursor cursor) {
        return StringUtils.newListAtFirst(cursor);
    }
}
