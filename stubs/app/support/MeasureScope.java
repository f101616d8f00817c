// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.support;

public class MeasureScope {

    public app.measure.MeasureResult layout(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }

    public app.units.LayoutDirection layoutDirection() {
        throw new UnsupportedOperationException();
    }

    public int width() {
        throw new UnsupportedOperationException();
    }
}
