// kotlin.collections.CollectionsKt
package g9;

import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    public static int P(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }
}
