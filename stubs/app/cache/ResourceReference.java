// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.cache;

public class ResourceReference {
    public boolean isCacheable;
    public Object key;
    public app.cache.ResourceData resource;

    public ResourceReference() {
    }

    public ResourceReference(Object a0, Object a1, Object a2) {
    }

    public Object clear() {
        throw new UnsupportedOperationException();
    }
}
