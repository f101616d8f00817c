// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.support;

public class LayoutNode {
    public app.support.LayoutNode outerWrapper;
    public Object wrapper;

    public Object ensureLayoutState() {
        throw new UnsupportedOperationException();
    }

    public Object findCommonAncestor(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object getLayoutState() {
        throw new UnsupportedOperationException();
    }

    public app.support.NodeWrapper getParentWrapper() {
        throw new UnsupportedOperationException();
    }

    public app.geometry.Rect localBoundingBoxOf(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public long localToRoot(Object a0) {
        throw new UnsupportedOperationException();
    }

    public long positionIn(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
