// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.geometry;

public class PolarLine {
    public double angle;
    public double distance;

    public static app.geometry.PolarLine fixed(int a0) {
        throw new UnsupportedOperationException();
    }
}
