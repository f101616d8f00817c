// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.view;

public class OwnerView {

    public app.units.LayoutDirection getLayoutDirection() {
        throw new UnsupportedOperationException();
    }

    public Object getRoot() {
        throw new UnsupportedOperationException();
    }
}
