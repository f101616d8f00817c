package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroll of a list to a target row; kind 3 (the chat) lines the row up with the bottom of
 * the list, where the newest message sits.
 */
public final class ScrollState extends LinearSmoothScroller {
    public final int kind;

    public ScrollState(Context context, int kind) {
        super(context);
        this.kind = kind;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_END;
    }
}
