// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.view;

public class OwnerView {

    public app.units.LayoutDirection getLayoutDirection() {
        throw new UnsupportedOperationException();
    }

    public Object getRoot() {
        throw new UnsupportedOperationException();
    }
}
