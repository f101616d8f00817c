/*
 * Sorts Venue entries by gamificationPoints in descending order.
 */
package app.crashlytics;

import java.util.Comparator;

import app.model.Venue;

/** Kind 15: ranking order, the most gamification points first. */
public final class RankComparator implements Comparator<Object> {
    public final int kind;

    public RankComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        // The arguments are swapped: 40 and 70 points give a positive result, so 70 comes first.
        // Equal points compare as 0.
        return Integer.compare(((Venue) second).gamificationPoints, ((Venue) first).gamificationPoints);
    }
}
