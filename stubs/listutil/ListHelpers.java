// Stand-in for Kotlin's list helpers (the element counted from the end), reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package listutil;

import java.util.List;

public final class ListHelpers {
    public static Object elementFromEnd(int fromEnd, List<?> list) {
        return list.get(list.size() - fromEnd);
    }
}
