package util;

/** The element at index, or null when the array is null or too short. */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static <T> T get(int index, T[] array) {
        return array != null && index >= 0 && index < array.length ? array[index] : null;
    }
}
