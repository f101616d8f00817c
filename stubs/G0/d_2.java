// androidx.room.util.SQLiteStatementUtil: column lookup for the Room queries
package G0;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;

public final class d_2 {
    private d_2() {
    }

    public static int k(SQLiteStatement statement, String name) {
        return SQLiteStatementUtil.getColumnIndexOrThrow(statement, name);
    }

    // Q3 helper held here (library internal; only a ViewBinder kind that nothing constructs reaches it)
    public static void D(Q3.o_2 item, Q3.l_2 options, double offset, boolean animate) {
    }
}
