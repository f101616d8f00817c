/*
 * Places a child at the origin of its scope, adds the child's own centring offset, and tells
 * lookahead placeables they were placed before placing them. Subclasses supply the layout
 * direction and the scope width, which are used to flip the position for right-to-left layouts.
 */
package ui.layout.core;

import app.support.LookaheadPlaceable;
import app.units.LayoutDirection;
import views.ViewUtils;

public abstract class PlacementScope {
    public static void placeRelative(PlacementScope placementScope, Placeable placeable) {
        int i = LayoutConstants.defaultZIndex;
        NoopFunction1 noopFunction1 = NoopFunction1.layerBlockNoop;
        long j = 0;
        long j2 = (j & 4294967295L) | (j << 32);
        // When the scope width is zero, no mirroring is done, even in right-to-left layouts.
        if (placementScope.layoutDirection() != LayoutDirection.Ltr && placementScope.width() != 0) {
            // mirror the x position for right-to-left layouts
            long j3 = (((long) ((placementScope.width() - placeable.width) - ((int) (j2 >> 32)))) << 32) | (((int) (j2 & 4294967295L)) & 4294967295L);
            notifyPlaced(placementScope, placeable);
            placeable.placeAt(ViewUtils.plus(j3, placeable.placementOffset), 0.0f, noopFunction1);
            return;
        }
        notifyPlaced(placementScope, placeable);
        placeable.placeAt(ViewUtils.plus(j2, placeable.placementOffset), 0.0f, noopFunction1);
    }

    public static final void notifyPlaced(PlacementScope placementScope, Placeable placeable) {
        placementScope.getClass();
        if (placeable instanceof LookaheadPlaceable) {
            ((LookaheadPlaceable) placeable).onPlaced();
        }
    }

    public abstract LayoutDirection layoutDirection();

    public abstract int width();
}
