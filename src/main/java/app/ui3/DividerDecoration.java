/*
 * Draws a divider drawable below each child currently attached to the RecyclerView, across the
 * list's width inside its horizontal padding. The drawable is loaded once in the constructor and
 * reused, with its bounds reset for each child before it is drawn.
 */
package app.ui3;

import C2.d0_2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.RecyclerView;

import pl.elnobex.mkonferencja.R;

public final class DividerDecoration extends d0_2 {
    public final Drawable divider;

    public DividerDecoration(final Context context) {
        divider = context.getResources().getDrawable(R.drawable.divider);
    }

    @Override
    public void c(Canvas canvas, RecyclerView parent) {
        // Every row shares the same horizontal extent. For example, width 1080 with paddings of 16
        // gives a divider from 16 to 1064.
        var left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        for (int i = 0, childCount = parent.getChildCount(); i < childCount; i++) {
            var child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height.
            var top = child.getBottom() + params.bottomMargin;
            var bottom = top + divider.getIntrinsicHeight();

            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
