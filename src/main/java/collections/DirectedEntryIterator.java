/*
 * Walks MapNodes from a start node to an expected end node, following next links when direction is
 * 0 and prev links otherwise, and stops after the end node has been returned.
 * SafeIterableMap.remove calls onNodeRemoved before unlinking a node, so the iterator can move its
 * markers off that node while its links are still intact.
 */
package collections;

import java.util.Iterator;

public final class DirectedEntryIterator extends SafeIterator implements Iterator {
    public final int direction;
    public MapNode mExpectedEnd;
    public MapNode mNext;

    public DirectedEntryIterator(MapNode next, MapNode expectedEnd, int direction) {
        this.direction = direction;
        this.mExpectedEnd = expectedEnd;
        this.mNext = next;
    }

    @Override
    public final void onNodeRemoved(MapNode node) {
        if (this.mExpectedEnd == node && node == this.mNext) {
            this.mNext = null;
            this.mExpectedEnd = null;
        }
        MapNode mapNode = this.mExpectedEnd;
        if (mapNode == node) {
            int direction = this.direction;
            // The end marker steps one node back toward the start, so removing the tail during a
            // forward walk makes the tail's predecessor the new end.
            mapNode = direction != 0 ? mapNode.next : mapNode.prev;
            this.mExpectedEnd = mapNode;
        }
        MapNode mapNode2 = this.mNext;
        if (mapNode2 != node) {
            return;
        }
        MapNode mapNode3 = this.mExpectedEnd;
        this.mNext = mapNode2 != mapNode3 && mapNode3 != null ? nextOf(mapNode2) : null;
    }

    public final MapNode nextOf(MapNode mapNode) {
        int direction = this.direction;
        if (direction != 0) {
            return mapNode.prev;
        }
        return mapNode.next;
    }

    @Override
    public final boolean hasNext() {
        return this.mNext != null;
    }

    @Override
    public final Object next() {
        MapNode mapNode = this.mNext;
        MapNode mapNode2 = this.mExpectedEnd;
        // Example, forward over A-B-C: the calls return A, B and then C; C equals the end marker,
        // so mNext becomes null.
        this.mNext = mapNode == mapNode2 || mapNode2 == null ? null : nextOf(mapNode);
        return mapNode;
    }
}
