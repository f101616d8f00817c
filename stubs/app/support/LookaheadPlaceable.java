// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.support;

public abstract class LookaheadPlaceable extends ui.layout.core.Placeable {

    public Object onPlaced() {
        throw new UnsupportedOperationException();
    }
}
