/*
 * A SafeIterableMap that finds nodes through a HashMap keyed like the list rather than by a linear
 * scan. Removal goes through the parent, whose lookup uses this override, and then drops the key
 * from the index.
 */
package collections;

import java.util.HashMap;

public final class IndexedSafeMap extends SafeIterableMap {
    public final HashMap mIndex = new HashMap();

    @Override
    public final MapNode get(Object obj) {
        return (MapNode) this.mIndex.get(obj);
    }

    @Override
    public final Object remove(Object obj) {
        Object objRemove = super.remove(obj);
        this.mIndex.remove(obj);
        return objRemove;
    }
}
