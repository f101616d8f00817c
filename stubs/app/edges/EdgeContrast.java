// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.edges;

public class EdgeContrast {
    public double averageInside;
    public double averageOutside;
    public app.collections.LineSampling sampling;

    public boolean compute(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
