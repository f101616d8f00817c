/*
 * Walks a SafeIterableMap's nodes from head to tail, starting in a before-first state so that the
 * first next() returns the head. When the node it last returned is removed, it falls back to that
 * node's predecessor and resumes at whatever follows after unlinking.
 */
package collections;

import java.util.Iterator;

public final class AscendingIterator extends SafeIterator implements Iterator {
    public boolean mBeforeStart;
    public MapNode mCurrent;
    public final SafeIterableMap mList;

    public AscendingIterator(SafeIterableMap safeIterableMap) {
        this.mList = safeIterableMap;
        this.mBeforeStart = true;
    }

    /**
     * Example: standing at B in A-B-C, removing B moves mCurrent to A, and A.next is then rewired
     * to C, so the next call returns C. Had B been the head, the iterator would return to
     * before-first and restart at the new head.
     */
    @Override
    public final void onNodeRemoved(MapNode mapNode) {
        MapNode mapNode2 = this.mCurrent;
        if (mapNode != mapNode2) {
            return;
        }
        MapNode mapNode3 = mapNode2.prev;
        this.mCurrent = mapNode3;
        this.mBeforeStart = mapNode3 == null;
    }

    @Override
    public final boolean hasNext() {
        if (this.mBeforeStart) {
            return this.mList.head != null;
        }
        MapNode mapNode = this.mCurrent;
        return (mapNode == null || mapNode.next == null) ? false : true;
    }

    @Override
    public final Object next() {
        if (this.mBeforeStart) {
            this.mBeforeStart = false;
            this.mCurrent = this.mList.head;
        } else {
            MapNode mapNode = this.mCurrent;
            this.mCurrent = mapNode != null ? mapNode.next : null;
        }
        return this.mCurrent;
    }
}
