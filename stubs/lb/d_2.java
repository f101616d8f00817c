// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package lb;

public class d_2 extends lb.j_2 {
    public int X;
    public double[] c;
    public int r;
}
