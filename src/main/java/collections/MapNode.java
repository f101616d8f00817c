/*
 * A linked key/value entry of SafeIterableMap: key and value are fixed at construction, while the
 * map rewires prev and next as nodes are removed. Equality and hashing use content, with key hash
 * XOR value hash as Map.Entry prescribes.
 */
package collections;

import java.util.Map;

public final class MapNode implements Map.Entry {
    public final Object key;
    public MapNode next;
    public MapNode prev;
    public final Object value;

    public MapNode(Object obj, Object obj2) {
        this.key = obj;
        this.value = obj2;
    }

    /**
     * Key and value must both be non-null, since equals and hashCode call methods on them.
     */
    public final boolean equals(Object otherObject) {
        if (otherObject == this) {
            return true;
        }
        if (!(otherObject instanceof MapNode)) {
            return false;
        }
        MapNode mapNode = (MapNode) otherObject;
        return this.key.equals(mapNode.key) && this.value.equals(mapNode.value);
    }

    @Override
    public final Object getKey() {
        return this.key;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    public final int hashCode() {
        return this.key.hashCode() ^ this.value.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    public final String toString() {
        return this.key + "=" + this.value;
    }
}
