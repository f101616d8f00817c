// Stand-in for a collection map of the pasted collection library, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package collection;

public class IndexedMap<K, V> {
    public IndexedMap(int capacity) {
    }
}
