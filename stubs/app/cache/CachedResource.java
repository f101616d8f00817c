// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.cache;

public class CachedResource {

    public CachedResource() {
    }

    public CachedResource(Object a0, Object a1, Object a2, Object a3, Object a4) {
    }
}
