package styling;

import android.view.View;

import views.ViewUtils;

/** ViewUtils' tinting under the name some screens use, plus colour arithmetic. */
public final class ColorUtils extends ViewUtils {
    private ColorUtils() {
    }

    /** The floating button takes the colour as its background tint. */
    public static void setFabColor(View fab, int color) {
        setTint(fab, color);
    }

    /** The colour with its alpha replaced, 0 (clear) to 255 (opaque); 25 gives a light wash. */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
