// kotlin.collections.ArraysKt
package g9;

import java.util.List;

import kotlin.collections.ArraysKt;

public final class l_2 {
    private l_2() {
    }

    public static boolean L(int[] array, int element) {
        return ArraysKt.contains(array, element);
    }

    /** source.copyInto(destination, destinationOffset, startIndex); mask 2 and 4: those left out. */
    public static int[] Q(int destinationOffset, int startIndex, int mask, int[] source, int[] destination) {
        if ((mask & 2) != 0) {
            destinationOffset = 0;
        }
        if ((mask & 4) != 0) {
            startIndex = 0;
        }
        // The end index is always source.length, so no call can copy a shorter range of the
        // source.
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, source.length);
    }

    public static Object Y(int index, Object[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    public static List a0(Object[] array) {
        return ArraysKt.toList(array);
    }
}
