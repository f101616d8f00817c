// Stand-in for a map of the pasted collection library, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package collection;

public class ObjectMap<K, V> {
    public V get(Object key) {
        throw new UnsupportedOperationException();
    }
}
