// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.view;

public class OwnerView {

    public app.units.LayoutDirection getLayoutDirection() {
        throw new UnsupportedOperationException();
    }

    public Root getRoot() {
        throw new UnsupportedOperationException();
    }

    /** The owner's root: rootNode.info.width is the root node's width. */
    public static class Root {
        public RootNode rootNode;
    }

    public static class RootNode {
        public Info info;
    }

    public static class Info {
        public int width;
    }
}
