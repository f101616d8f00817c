// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.edges;

public class EdgeContrast {
    public double averageInside;
    public double averageOutside;
    public app.collections.LineSampling sampling;

    public Object compute(Object a0, boolean a1) {
        throw new UnsupportedOperationException();
    }
}
