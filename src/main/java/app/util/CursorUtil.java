package app.util;

import android.content.res.Resources;

/** Density-independent pixels to pixels of this screen. */
public class CursorUtil {

    protected CursorUtil() {
    }

    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
