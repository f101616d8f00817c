// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package A3;

public class c_2 {
    public int a;
    public double b;
    public int c;
    public double d;
    public double e;
    public boolean f;
}
