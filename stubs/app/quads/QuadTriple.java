// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.quads;

public class QuadTriple {
    public app.shapes.Polygon combined;
    public app.shapes.Polygon first;
    public Object firstThreshold;
    public int kind;
    public app.shapes.Polygon last;
    public Object lastThreshold;
    public app.shapes.Polygon middle;
    public Object middleThreshold;
}
