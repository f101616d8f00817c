package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The codes as a list of their own, in the same order; duplicates stay. */
    public static List normalize(Iterable codes) {
        return CollectionsKt.toList(codes);
    }
}
