// kotlin.collections.EmptyList
package g9;

import kotlin.collections.EmptyList;

public final class t_2 {
    public static final EmptyList c = EmptyList.INSTANCE;

    private t_2() {
    }
}
