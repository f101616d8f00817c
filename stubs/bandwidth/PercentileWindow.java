// Stand-in for a library internal that only a DeferredTask kind nothing constructs reaches (media3 SlidingPercentile); only the members the project names.
package bandwidth;

import java.util.ArrayList;

public class PercentileWindow {
    public final ArrayList samples = new ArrayList();
    public int sortOrder;
    public int nextIndex;
    public int totalWeight;
}
