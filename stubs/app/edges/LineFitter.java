// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.edges;

public class LineFitter {
    public Object center;
    public Object integral;
    public app.geometry.PolarLine line;
    public int lineSamples;
    public Object radius;
    public app.queue.ObjectQueue samples;
    public double scale;
    public app.arrays.DoubleQueue weights;
}
