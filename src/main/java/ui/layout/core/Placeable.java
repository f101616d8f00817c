/*
 * The base for measured content. It holds the size reported by measuring and the constraints that
 * size was measured under, and derives from them the final width, the height and a centring
 * offset. Setting either input recalculates those values, and setting an equal value does nothing.
 */
package ui.layout.core;

import app.units.Constraints;
import kotlin.ranges.RangesKt;
import dates.DateUtils;

import kotlin.jvm.functions.Function1;

public abstract class Placeable {
    public int height;
    public long measuredSize;
    public long measurementConstraints;
    public long placementOffset;
    public int width;

    public Placeable() {
        long j = 0 & 4294967295L;
        this.measuredSize = j | (0 << 32);
        this.measurementConstraints = LayoutConstants.unspecifiedConstraints;
        this.placementOffset = j | (0 << 32);
    }

    public abstract void placeAt(long j, float f, Function1 function1);

    public final void setMeasuredSize(long m) {
        if (!DateUtils.equals(this.measuredSize, m)) {
            this.measuredSize = m;
            recalculateSize();
        }
    }

    public final void setMeasurementConstraints(long j) {
        if (this.measurementConstraints == j) {
            return;
        }
        this.measurementConstraints = j;
        recalculateSize();
    }

    public int getMeasuredHeight() {
        long j = this.measuredSize & 4294967295L;
        // Only the low 32 bits survive the int cast, so this returns the packed height; the
        // shifted copy does not change the result.
        return (int) (j | (j << 32));
    }

    public int getMeasuredWidth() {
        long j = this.measuredSize >> 32;
        // The int cast keeps the low 32 bits, which hold the packed width.
        return (int) ((j << 32) | (j & 4294967295L));
    }

    public final void recalculateSize() {
        // Clamps the measured size into the constraints. Measured 120×30 under width 0..100 and
        // height 50..200 gives 100×50.
        int coerceIn = RangesKt.coerceIn((int) (this.measuredSize >> 32), Constraints.minWidth(this.measurementConstraints), Constraints.maxWidth(this.measurementConstraints));
        this.width = coerceIn;
        int coerceIn2 = RangesKt.coerceIn((int) (this.measuredSize & 4294967295L), Constraints.minHeight(this.measurementConstraints), Constraints.maxHeight(this.measurementConstraints));
        this.height = coerceIn2;
        // center the measured content inside the constrained size
        int i = (coerceIn - ((int) (this.measuredSize >> 32))) / 2;
        // For that example, x is (100 - 120) / 2 = -10 and y is (50 - 30) / 2 = 10. Integer
        // division truncates toward zero, so a difference of 5 gives 2.
        int i2 = (coerceIn2 - ((int) (this.measuredSize & 4294967295L))) / 2;
        // x goes in the high bits and y in the low bits, masked so that a negative y does not
        // overwrite x.
        this.placementOffset = (((long) i) << 32) | (4294967295L & i2);
    }
}
