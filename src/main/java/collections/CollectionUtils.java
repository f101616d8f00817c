package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The codes as a list of their own, in the same order, each code once (its first place). */
    public static List normalize(Iterable codes) {
        return CollectionsKt.distinct(codes);
    }
}
