// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.support;

public abstract class LookaheadPlaceable extends ui.layout.core.Placeable {

    public Object onPlaced() {
        throw new UnsupportedOperationException();
    }
}
