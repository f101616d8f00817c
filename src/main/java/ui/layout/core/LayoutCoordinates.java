/*
 * Describes a laid-out element's size, parent and bounding box, and maps local positions to root
 * positions.
 */
package ui.layout.core;

import app.geometry.Rect;

public interface LayoutCoordinates {
    Rect localBoundingBoxOf(LayoutCoordinates layoutCoordinates, boolean z);

    long localToRoot(long j);

    boolean isAttached();

    long size();

    LayoutCoordinates parentCoordinates();
}
