package units;

import app.util.CursorUtil;

/** CursorUtil under the name some screens use. */
public final class DisplayUtils extends CursorUtil {
    private DisplayUtils() {
    }
}
