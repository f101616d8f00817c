// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.cache;

public class ResourceReference {
    public Object isCacheable;
    public Object key;
    public Object resource;

    public ResourceReference() {
    }

    public ResourceReference(Object a0, Object a1, Object a2) {
    }

    public Object clear() {
        throw new UnsupportedOperationException();
    }
}
