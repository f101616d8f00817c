// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.edges;

public class LineFitter extends app.collections.LineSampling {
    public app.vector.PointD center;
    public app.geometry.PolarLine line;
    public int lineSamples;
    public int radius;
    public app.queue.ObjectQueue samples;
    public double scale;
    public app.arrays.DoubleQueue weights;
}
