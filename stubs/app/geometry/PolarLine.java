// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.geometry;

public class PolarLine {
    public double angle;
    public double distance;

    public static app.geometry.PolarLine fixed(Object a0) {
        throw new UnsupportedOperationException();
    }
}
