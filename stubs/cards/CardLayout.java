// Stand-in for the card view's shadow layout, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package cards;

import android.graphics.Rect;

public class CardLayout {
    public final Rect shadowBounds = new Rect();
    public final Rect contentPadding = new Rect();

    public static void setPaddingInternal(CardLayout card, int left, int top, int right, int bottom) {
        throw new UnsupportedOperationException();
    }
}
