package app.outline;

import android.database.Cursor;

import java.util.ArrayList;

/** Small pieces of code shared by several callers. */
public final class Outlines {
    private Outlines() {
    }

    /** prefix followed by value, for example concat(5, "type=") gives "type=5". */
    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    /**
     * The end of one band's samples in an interleaved row: index is the first sample of that band
     * (band samples after the row start), and numBands samples make a pixel. The index stepping
     * by numBands stays below the end for exactly width pixels.
     */
    public static int endIndex(int width, int numBands, int index, int band) {
        return index + width * numBands - band;
    }

    /** Moves the cursor to its first row and gives the empty list its rows are read into. */
    public static ArrayList startList(Cursor cursor) {
        cursor.moveToFirst();
        return new ArrayList();
    }
}
