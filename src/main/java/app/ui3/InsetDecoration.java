/*
 * Gives every item the same four fixed offsets, which are stored at construction and copied into
 * the output rectangle on each call.
 */
package app.ui3;

import C2.d0_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class InsetDecoration extends d0_2 {
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;

    /**
     * The parameter order is left, top, right, bottom, which matches Rect.set, while the fields
     * are declared in a different order.
     */
    public InsetDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
    }
}
