// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package Ka;

public class a_2 {
    public double[] a;
    public int b;
}
