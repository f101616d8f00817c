// Stand-in for an internal of the pasted layout code that only code nothing constructs reaches; only the members the project names (kept here, not in stubs/, as it names NodeWrapper).
package app.support;

public class LayoutNode {
    public app.support.LayoutNode outerWrapper;
    public Wrapper wrapper;

    public Object ensureLayoutState() {
        throw new UnsupportedOperationException();
    }

    public LayoutNode findCommonAncestor(Object a0) {
        throw new UnsupportedOperationException();
    }

    public LayoutState getLayoutState() {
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

    /** The node's layout state. */
    public static class LayoutState {
        public boolean isAttached;
    }

    /** The node's wrapper chain. */
    public static class Wrapper {
        public Nodes nodes;
    }

    /** The ends of the wrapper chain. */
    public static class Nodes {
        public Object outer;
    }
}
