// androidx.compose.ui.node DepthComparator (Compose internal; only a ViewBinder kind that nothing constructs reaches it)
package a0;

import java.util.Comparator;

public final class e_2 {
    public static final Comparator<Object> a = (first, second) -> Integer.compare(System.identityHashCode(first), System.identityHashCode(second));

    private e_2() {
    }
}
