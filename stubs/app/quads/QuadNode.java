// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.quads;

public class QuadNode {
    public Object center;
    public app.graph.QuadEdge[] edges;
    public double largestSide;
    public app.shapes.Polygon polygon;
    public double[] sideLengths;
    public double smallestSide;
    public Object threshold;
}
