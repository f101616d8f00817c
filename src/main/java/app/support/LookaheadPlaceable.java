// Stand-in for an internal of the pasted layout code that only code nothing constructs reaches; only the members the project names (kept here, not in stubs/, as it is a ui.layout.core.Placeable).
package app.support;

public abstract class LookaheadPlaceable extends ui.layout.core.Placeable {

    public Object onPlaced() {
        throw new UnsupportedOperationException();
    }
}
