// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.polygon;

public class FoundPolygon {
    public app.collections.BooleanQueue borderCorners;
    public double edgeInside;
    public Object edgeOutside;
    public Object polygon;
    public Object splits;
    public Object undistorted;
}
