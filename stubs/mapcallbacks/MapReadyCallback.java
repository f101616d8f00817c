// Stand-in for the Maps callback given to a map fragment, reached only by a kind of app.core.MultiTypeHolder that nothing constructs; only the members it names.
package mapcallbacks;

public interface MapReadyCallback {
}
