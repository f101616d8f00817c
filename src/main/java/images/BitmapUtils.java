package images;

import theme.ThemeColors;

/** ThemeColors' bitmap helpers under the name the picker and map screens use. */
public final class BitmapUtils extends ThemeColors {
    private BitmapUtils() {
    }
}
