// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.support;

public class NodeWrapper {
    public ui.layout.core.LayoutCoordinates coordinates;
    public app.support.LayoutNode node;
    public int offset;

    public Object positionRelativeTo(Object a0, boolean a1) {
        throw new UnsupportedOperationException();
    }
}
