package app.text;

import android.widget.EditText;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;

import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The small string and text-field helpers the screens call under this name; textOf comes from
 * EditTextUtils.
 */
public final class StringUtils extends EditTextUtils {
    private StringUtils() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    /** Whether the value's text (a JSON object's toString) holds the part; label names the value. */
    public static boolean contains(Object value, String label, String part, boolean ignoreCase) {
        return StringsKt.contains(String.valueOf(value), part, ignoreCase);
    }

    public static boolean containsText(Object value, String label, String part, boolean ignoreCase) {
        return contains(value, label, part, ignoreCase);
    }

    public static boolean jsonContains(Object value, String label, String part, boolean ignoreCase) {
        return contains(value, label, part, ignoreCase);
    }

    public static String prefixed(String prefix, String value) {
        return prefix + value;
    }

    public static String concatParts(String... parts) {
        return String.join("", parts);
    }

    /** Moves the cursor to its first row and gives the empty list the caller fills from there. */
    public static java.util.ArrayList newListAtFirst(android.database.Cursor cursor) {
        cursor.moveToFirst();
        return new java.util.ArrayList();
    }

    public static java.util.ArrayList prepareList(android.database.Cursor cursor) {
        return newListAtFirst(cursor);
    }

    public static java.util.ArrayList cursorToList(android.database.Cursor cursor) {
        return newListAtFirst(cursor);
    }

    public static java.util.ArrayList toList(android.database.Cursor cursor) {
        return newListAtFirst(cursor);
    }

    public static boolean hasErrorCode(Object value, String label, String part, boolean ignoreCase) {
        return contains(value, label, part, ignoreCase);
    }

    public static TextInputLayout findInputLayout(android.view.View field) {
        return ui.TextFieldUtils.findInputLayout(field);
    }

    public static TextInputLayout layoutOf(android.view.View field) {
        return findInputLayout(field);
    }

    public static TextInputLayout findTextInputLayout(android.view.View field) {
        return findInputLayout(field);
    }

    public static String getTextString(EditText field) {
        return textOf(field);
    }

    public static String orEmpty(EditText field) {
        return textOf(field);
    }

    public static String getText(EditText field) {
        return textOf(field);
    }

    public static TextInputLayout toTextInputLayout(Object view) {
        return (TextInputLayout) view;
    }

    /** Runs the query on the database (Room's blocking form) and hands back its list. */
    public static List filter(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 query) {
        return (List) DBUtil.performBlocking(database, readOnly, inTransaction, query);
    }

    /** Runs the block on the database (Room's blocking form) and hands back what it returns. */
    public static Object executeBlocking(RoomDatabase database, boolean readOnly, boolean inTransaction, Function1 block) {
        return DBUtil.performBlocking(database, readOnly, inTransaction, block);
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder(start);
    }

    public static String joinPath(String first, String second) {
        return first + second;
    }

    /** The text without its last count characters (the start index is always 0). */
    public static String removeTrailing(int count, int start, String text) {
        return text.substring(start, Math.max(start, text.length() - count));
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }

    /** One step of a generated hashCode: (hash + value) * factor. */
    public static int hashInt(int value, int hash, int factor) {
        return (hash + Integer.hashCode(value)) * factor;
    }

    /** The server addresses of the active event, under the names the callers reach them by. */
    public static app.config.ServerConfig get(android.content.Context context) {
        return app.config.ServerConfig.of(context);
    }

    public static app.config.ServerConfig getConfig(android.content.Context context) {
        return app.config.ServerConfig.of(context);
    }

    public static app.config.ServerConfig getEndpoints(android.content.Context context) {
        return app.config.ServerConfig.of(context);
    }

    public static app.config.ServerConfig getEnvironment(android.content.Context context) {
        return app.config.ServerConfig.of(context);
    }

    public static app.config.ServerConfig getServerConfig(android.content.Context context) {
        return app.config.ServerConfig.of(context);
    }

    public static app.config.ServerConfig requireConfig(android.content.Context context) {
        return app.config.ServerConfig.of(context);
    }

    /** The field's text read as a number; throws NumberFormatException when it is not one. */
    public static double parseDouble(EditText field) {
        return Double.parseDouble(textOf(field));
    }

    public static double parseAmount(EditText field) {
        return parseDouble(field);
    }

    public static String toText(EditText field) {
        return textOf(field);
    }

    /** The list's element at the index; label names the call, as in a null check message. */
    public static Object get(List list, int index, String label) {
        return list.get(index);
    }

    public static Object getAt(List list, int index, String label) {
        return list.get(index);
    }

    public static boolean toStringContains(Object value, String label, String part, boolean ignoreCase) {
        return contains(value, label, part, ignoreCase);
    }
}
