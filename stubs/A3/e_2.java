// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package A3;

public class e_2 {
    public int a;
    public double b;
}
