/*
 * Orders entries by a key that the selector pulls from each one, with the comparison reversed so
 * larger keys come first.
 */
package app.compare;

import java.util.Comparator;

import kotlin.jvm.functions.Function1;

/** Orders by the selector's value, largest first (kind 1, the gamification groups' ranking). */
public final class KeyComparator implements Comparator<Object> {
    public final int kind;
    /**
     * Must return a Comparable for every entry, or the cast in compare throws.
     */
    public final Function1 selector;

    public KeyComparator(int kind, Function1 selector) {
        this.kind = kind;
        this.selector = selector;
    }

    @Override
    public final int compare(Object first, Object second) {
        Comparable a = (Comparable) selector.invoke(first);
        Comparable b = (Comparable) selector.invoke(second);
        // The keys are passed in swapped order: keys 5 and 9 give a positive result, so the 9
        // entry comes first. A null key ranks below any other and so lands last.
        return kotlin.comparisons.ComparisonsKt.compareValues(b, a);
    }
}
