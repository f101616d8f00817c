// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package A3;

public class b_2 {
    public jb.g_2 a;
    public double b;
    public Ka.a_2 c;
}
