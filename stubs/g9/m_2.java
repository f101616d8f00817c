// kotlin.collections.CollectionsKt
package g9;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class m_2 {
    private m_2() {
    }

    public static Object Z(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** joinToString(separator, prefix, postfix, transform); bits of mask: the arguments left out. */
    public static String c0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 2) != 0) {
            prefix = "";
        }
        if ((mask & 4) != 0) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        // Limit and truncation marker are fixed at -1 and "...", so every item is always joined;
        // mask bits 8 and 16 are ignored.
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    public static List k0(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static List l0(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    public static List n0(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static Set q0(Iterable items) {
        return CollectionsKt.toSet(items);
    }
}
