/*
 * Shared layout defaults: a z-index of zero, and the unspecified constraints that new placeables
 * start with.
 */
package ui.layout.core;

import app.units.Size;

public abstract class LayoutConstants {
    public static final int defaultZIndex;
    public static final long unspecifiedConstraints;

    static {
        defaultZIndex = 0;
        unspecifiedConstraints = Size.unspecified();
    }
}
