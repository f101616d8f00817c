// kotlin.collections.CollectionsKt
package g9;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class q_2 {
    private q_2() {
    }

    public static void Q(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
