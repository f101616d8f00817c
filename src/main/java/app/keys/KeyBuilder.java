package app.keys;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Small helpers shared by many call sites: string building, view
 * inflation and list access.
 */
public final class KeyBuilder {
    private KeyBuilder() {
    }

    /** Appends value and then suffix to builder and returns the whole text. */
    public static String build(StringBuilder builder, int value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Appends first and then second to builder and returns the whole text. */
    public static String build(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** prefix followed by value, e.g. ("Code: ", 404) gives "Code: 404". */
    public static String build(Object value, String prefix) {
        return prefix + value;
    }

    /** label1 index label2 size, e.g. "index: 3, size: 2". */
    public static String build(int index, int size, String label1, String label2) {
        return label1 + index + label2 + size;
    }

    public static String buildKey(Object value, String prefix) {
        return prefix + value;
    }

    public static String concat(Object value, String prefix) {
        return prefix + value;
    }

    public static String fromInt(int value, String prefix) {
        return prefix + value;
    }

    public static String fromLong(long value, String prefix) {
        return prefix + value;
    }

    public static String makeTag(long value, String prefix) {
        return prefix + value;
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second) {
        return build(builder, first, second);
    }

    public static String buildUrl(StringBuilder builder, String first, String second) {
        return build(builder, first, second);
    }

    /** Inflates layout with parent's context. */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static View getInstance(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layout, root, attachToRoot);
    }

    /** The element count places from the end; 1 is the last one. */
    public static Object getFromEnd(int count, List list) {
        return list.get(list.size() - count);
    }
}
