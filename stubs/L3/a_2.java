// kotlin.collections.ArraysKt (static facade): asList, and a pasted matrix helper only code nothing constructs reaches
package L3;

public class a_2 {
    /** CollectionsKt.throwIndexOverflow: an index counted past Integer.MAX_VALUE. */
    public static void L() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    /** ArraysKt.asList: a fixed-size list view of the array. */
    public static java.util.List z(Object[] array) {
        return java.util.Arrays.asList(array);
    }

    public static void E(lb.d_2 a0, double[] a1, double a2, int a3, int a4, int a5, double[] a6) {
        throw new UnsupportedOperationException();
    }

    public static Object d(String a0) {
        throw new UnsupportedOperationException();
    }
}
