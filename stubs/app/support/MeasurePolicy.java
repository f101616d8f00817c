// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.support;

public class MeasurePolicy {

    public app.measure.MeasureResult measure(app.support.MeasureScope a0, java.util.List a1, long a2) {
        throw new UnsupportedOperationException();
    }
}
