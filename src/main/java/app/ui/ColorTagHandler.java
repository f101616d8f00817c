package app.ui;

import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * The image source of AppHelpers.htmlToSpannable: the text keeps no inline images, so every
 * image source gives no drawable. The color is the one the text is shown in.
 */
public final class ColorTagHandler implements Html.ImageGetter {
    public final Integer color;

    public ColorTagHandler(Integer color) {
        this.color = color;
    }

    @Override
    public Drawable getDrawable(String source) {
        return null;
    }
}
