/*
 * Holds key/value entries as a doubly linked list of MapNodes between head and tail, with a size
 * counter and a weak set of the iterators it has handed out. remove notifies every live iterator
 * before unlinking a node, so iteration can continue while entries are removed. equals, hashCode
 * and toString all walk the list head to tail through iterator().
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SafeIterableMap implements Iterable {
    public MapNode head;
    public MapNode tail;
    /**
     * Iterators are weak keys with a dummy value, so iterators the caller has dropped are
     * collected without being unregistered.
     */
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    public MapNode get(Object obj) {
        MapNode mapNode;
        for (mapNode = this.head;
             mapNode != null;
             mapNode = mapNode.next) {
            if (mapNode.key.equals(obj)) {
                break;
            }
        }
        return mapNode;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        // Sizes are compared first, then entries pairwise in list order, so the same entries in
        // another order (a=1, b=2 against b=2, a=1) are unequal.
        if (this.size != safeIterableMap.size) {
            return false;
        }
        Iterator mapEntrySet1 = iterator();
        Iterator mapEntrySet2 = safeIterableMap.iterator();
        while (true) {
            DirectedEntryIterator directedEntryIterator1 = (DirectedEntryIterator) mapEntrySet1;
            if (!directedEntryIterator1.hasNext()) {
                break;
            }
            DirectedEntryIterator directedEntryIterator2 = (DirectedEntryIterator) mapEntrySet2;
            if (!directedEntryIterator2.hasNext()) {
                break;
            }
            Map.Entry entry1 = (Map.Entry) directedEntryIterator1.next();
            Object entry2 = directedEntryIterator2.next();
            if ((entry1 == null && entry2 != null) || (entry1 != null && !entry1.equals(entry2))) {
                return false;
            }
        }
        return !((DirectedEntryIterator) mapEntrySet1).hasNext() && !((DirectedEntryIterator) mapEntrySet2).hasNext();
    }

    public Object remove(Object obj) {
        MapNode mapNode = get(obj);
        if (mapNode != null) {
            this.size--;
            // Iterators are told first, while the node's prev and next still point into the list,
            // because they step along those links.
            if (!this.iterators.isEmpty()) {
                for (SafeIterator safeIterator : (Set<SafeIterator>) this.iterators.keySet()) {
                    safeIterator.onNodeRemoved(mapNode);
                }
            }
            // Neighbours are patched, or head and tail when the node is at an end, so removing the
            // only node leaves both null.
            MapNode mapNode2 = mapNode.prev;
            if (mapNode2 != null) {
                mapNode2.next = mapNode.next;
            } else {
                this.head = mapNode.next;
            }
            MapNode mapNode3 = mapNode.next;
            if (mapNode3 != null) {
                mapNode3.prev = mapNode2;
            } else {
                this.tail = mapNode2;
            }
            mapNode.next = null;
            mapNode.prev = null;
            obj = mapNode.value;
        } else {
            obj = null;
        }
        return obj;
    }

    /**
     * Sums the entry hashes, wrapping on int overflow; the sum ignores order, which stays
     * consistent with equals because equal maps hold equal entries.
     */
    public final int hashCode() {
        Iterator iterator = iterator();
        int i = 0;
        while (true) {
            DirectedEntryIterator directedEntryIterator = (DirectedEntryIterator) iterator;
            if (!directedEntryIterator.hasNext()) {
                return i;
            }
            Map.Entry entry = (Map.Entry) directedEntryIterator.next();
            i += entry.hashCode();
        }
    }

    @Override
    public final Iterator iterator() {
        DirectedEntryIterator directedEntryIterator = new DirectedEntryIterator(this.head, this.tail, 0);
        this.iterators.put(directedEntryIterator, Boolean.FALSE);
        return directedEntryIterator;
    }

    /**
     * Produces, for example, "[a=1, b=2]", and "[]" for an empty map.
     */
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("[");
        Iterator iterator = iterator();
        while (true) {
            DirectedEntryIterator directedEntryIterator = (DirectedEntryIterator) iterator;
            if (!directedEntryIterator.hasNext()) {
                stringBuilder.append("]");
                return stringBuilder.toString();
            }
            Map.Entry entry = (Map.Entry) directedEntryIterator.next();
            stringBuilder.append(entry.toString());
            if (directedEntryIterator.hasNext()) {
                stringBuilder.append(", ");
            }
        }
    }
}
