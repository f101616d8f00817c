/*
 * Measures every child under the incoming constraints and sizes the layout to the largest child
 * width and height, clamped into those constraints. With no children the layout takes the minimum
 * size. One child is handed to PlacementBlock kind 6. Several children are collected in measuring
 * order and handed to PlacementBlock kind 7. One shared instance is exposed.
 */
package ui.layout.core;

import app.gradient.PlacementBlock;
import app.measure.MeasureResult;
import app.support.MeasurePolicy;
import app.support.MeasureScope;
import app.units.Constraints;

import java.util.ArrayList;
import java.util.List;

public final class MaxSizeMeasurePolicy extends MeasurePolicy {
    public static final MaxSizeMeasurePolicy instance = new MaxSizeMeasurePolicy();

    @Override // app.support.MeasurePolicy
    public final MeasureResult measure(MeasureScope measureScope, List measurables, long j) {
        MeasureResult layout;
        if (measurables.isEmpty()) {
            return measureScope.layout(Constraints.minWidth(j), Constraints.minHeight(j), NoopFunction1.placementBlockNoop);
        }
        if (measurables.size() == 1) {
            Placeable measure = ((Measurable) measurables.get(0)).measure(j);
            int minWidth = Constraints.minWidth(j);
            int maxWidth = Constraints.maxWidth(j);
            int i = measure.width;
            // Clamps the width into min..max. With constraints 0..100, a child 120 wide gives 100
            // and a child 40 wide gives 40.
            if (i >= minWidth) {
                minWidth = i;
            }
            if (minWidth <= maxWidth) {
                maxWidth = minWidth;
            }
            int minHeight = Constraints.minHeight(j);
            int maxHeight = Constraints.maxHeight(j);
            int i2 = measure.height;
            if (i2 >= minHeight) {
                minHeight = i2;
            }
            // The test is written the other way round from the width clamp, but it also caps the
            // height at the maximum.
            if (minHeight > maxHeight) {
                minHeight = maxHeight;
            }
            layout = measureScope.layout(maxWidth, minHeight, new PlacementBlock(6, measure));
        } else {
            ArrayList arrayList = new ArrayList(measurables.size());
            int size = measurables.size();
            int i3 = 0;
            int i4 = 0;
            // i4 tracks the largest width and i3 the largest height, both starting at 0. They may
            // come from different children, so children of 30×50 and 80×20 give 80×50.
            for (int i5 = 0; i5 < size; i5++) {
                Placeable measure2 = ((Measurable) measurables.get(i5)).measure(j);
                int i6 = measure2.width;
                if (i6 <= i4) {
                    i6 = i4;
                }
                int i7 = measure2.height;
                if (i7 <= i3) {
                    i7 = i3;
                }
                arrayList.add(measure2);
                i3 = i7;
                i4 = i6;
            }
            int minWidth2 = Constraints.minWidth(j);
            int maxWidth2 = Constraints.maxWidth(j);
            if (i4 >= minWidth2) {
                minWidth2 = i4;
            }
            if (minWidth2 <= maxWidth2) {
                maxWidth2 = minWidth2;
            }
            int minHeight2 = Constraints.minHeight(j);
            int maxHeight2 = Constraints.maxHeight(j);
            if (i3 >= minHeight2) {
                minHeight2 = i3;
            }
            if (minHeight2 > maxHeight2) {
                minHeight2 = maxHeight2;
            }
            layout = measureScope.layout(maxWidth2, minHeight2, new PlacementBlock(7, arrayList));
        }
        return layout;
    }
}
