// TreeSet used by androidx.compose.ui.node.DepthSortedSet (Compose internal; only a ViewBinder kind that nothing constructs reaches it)
package a0;

import java.util.Comparator;
import java.util.TreeSet;

public class d0_2 extends TreeSet<Object> {
    public d0_2(Comparator<Object> comparator) {
        super(comparator);
    }
}
