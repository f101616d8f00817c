// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.support;

public class NodeWrapper {
    public ui.layout.core.LayoutCoordinates coordinates;
    public app.support.LayoutNode node;
    public long offset;

    public Object positionRelativeTo(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
