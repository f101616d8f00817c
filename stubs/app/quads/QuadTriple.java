// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.quads;

public class QuadTriple {
    public app.shapes.Polygon combined;
    public app.shapes.Polygon first;
    public Object firstThreshold;
    public Object kind;
    public app.shapes.Polygon last;
    public Object lastThreshold;
    public app.shapes.Polygon middle;
    public Object middleThreshold;
}
