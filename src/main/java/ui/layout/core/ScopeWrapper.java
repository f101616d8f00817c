/*
 * Adapts either a MeasureScope or an OwnerView into a PlacementScope, selected by kind. Width and
 * layout direction come from the MeasureScope, or else from the owner's root node info and the
 * view's own direction.
 */
package ui.layout.core;

import app.support.MeasureScope;
import app.units.LayoutDirection;
import app.view.OwnerView;

public final class ScopeWrapper extends PlacementScope {
    // 0: source is a MeasureScope, otherwise an OwnerView
    public final int kind;
    public final Object source;

    public ScopeWrapper(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override // ui.layout.core.PlacementScope
    public final int width() {
        switch (this.kind) {
            case 0:
                return ((MeasureScope) this.source).width();
            default:
                // For an owner view, the width is the width recorded in the root node's info.
                return ((OwnerView) this.source).getRoot().rootNode.info.width;
        }
    }

    @Override // ui.layout.core.PlacementScope
    public final LayoutDirection layoutDirection() {
        switch (this.kind) {
            case 0:
                return ((MeasureScope) this.source).layoutDirection();
            default:
                return ((OwnerView) this.source).getLayoutDirection();
        }
    }
}
