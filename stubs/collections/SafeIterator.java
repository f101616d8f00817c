// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package collections;

public class SafeIterator {

    public void onNodeRemoved(MapNode a0) {
        throw new UnsupportedOperationException();
    }
}
