// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.polygon;

public class FoundPolygon {
    public app.collections.BooleanQueue borderCorners;
    public double edgeInside;
    public double edgeOutside;
    public app.shapes.Polygon polygon;
    public app.queue.IntQueue splits;
    public app.shapes.Polygon undistorted;
}
