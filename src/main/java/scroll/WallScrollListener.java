package scroll;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroll of a wall post's comments that ends with the target row at the given edge
 * (LinearSmoothScroller.SNAP_TO_START, SNAP_TO_END or SNAP_TO_ANY).
 */
public final class WallScrollListener extends LinearSmoothScroller {
    public final int snap;

    public WallScrollListener(Context context, int snap) {
        super(context);
        this.snap = snap;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return snap;
    }
}
