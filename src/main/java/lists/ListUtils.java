package lists;

import java.util.Collection;

/** The size of a list that may be null: 0 for null. */
public final class ListUtils {

    private ListUtils() {
    }

    public static int size(Collection<?> list) {
        return list != null ? list.size() : 0;
    }

    public static int sizeOf(Collection<?> list) {
        return size(list);
    }

    public static int count(Collection<?> list) {
        return size(list);
    }

    public static int countOf(Collection<?> list) {
        return size(list);
    }

    /** The schema of a table as the open file has it. */
    public static schema.TableInfo readTableInfo(androidx.sqlite.SQLiteConnection connection, String tableName) {
        return schema.TableInfo.read(connection, tableName);
    }
}
