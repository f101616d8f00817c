// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.cache;

public class CachedResource {

    public CachedResource() {
    }

    public CachedResource(Object a0, boolean a1, boolean a2, Object a3, Object a4) {
    }
}
