// Stand-in for an internal of the pasted layout code that only code nothing constructs reaches; only the members the project names (kept here, not in stubs/, as it is a ui.layout.core.Placeable).
package app.support;

public abstract class NodeWrapper extends ui.layout.core.Placeable {
    public ui.layout.core.LayoutCoordinates coordinates;
    public app.support.LayoutNode node;
    public long offset;

    public long positionRelativeTo(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
