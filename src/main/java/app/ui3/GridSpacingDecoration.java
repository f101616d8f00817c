/*
 * Computes per-item offsets so grid cells are spaced evenly. Outer edges get the full spacing, and
 * edges between neighbouring cells get half on each side, so two adjacent cells add up to one
 * spacing. The span position comes from the item's grid layout params, and any other layout
 * manager is treated as a single column.
 */
package app.ui3;

import C2.d0_2;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView spacing decoration.
 */

public final class GridSpacingDecoration extends d0_2 {
    public final int spacing;

    public GridSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void a(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        var lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
        }

        var lp = view.getLayoutParams();
        var gridLayoutParams = (lp instanceof GridLayoutManager.LayoutParams) ? ((GridLayoutManager.LayoutParams) lp) : null;

        // An item without grid params counts as filling the only column, so it gets full spacing
        // on both sides.
        int spanIndex = (gridLayoutParams != null) ? gridLayoutParams.getSpanIndex() : 0;
        int spanSize = (gridLayoutParams != null) ? gridLayoutParams.getSpanSize() : 1;

        if (spanIndex == 0) {
            outRect.left = spacing;
        } else {
            outRect.left = spacing / 2;
        }

        // For example, with spanCount 3, an item at spanIndex 1 with spanSize 2 ends in the last
        // column (1+2==3). With spacing 10 it gets left 5 and right 10.
        if (spanIndex + spanSize == spanCount) {
            outRect.right = spacing;
        } else {
            outRect.right = spacing / 2;
        }

        // Rows meet with half from each side, giving one spacing between them. Integer division
        // rounds down, so spacing 9 gives 4 on each side.
        outRect.bottom = outRect.top = spacing / 2;
    }
}
