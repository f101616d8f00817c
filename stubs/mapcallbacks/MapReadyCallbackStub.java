// Stand-in for the Maps binder stub of a map callback, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package mapcallbacks;

public class MapReadyCallbackStub {
    public MapReadyCallbackStub(MapReadyCallback callback) {
    }
}
