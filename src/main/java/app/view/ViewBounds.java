/*
 * Immutable pair of a SemanticsEntry and its Rect bounds.
 */
package app.view;

import android.graphics.Rect;

import semantics.SemanticsEntry;

public final class ViewBounds {
    public final SemanticsEntry node;

    public final Rect bounds;

    public ViewBounds(SemanticsEntry view, Rect rect) {
        this.node = view;
        this.bounds = rect;
    }
}
