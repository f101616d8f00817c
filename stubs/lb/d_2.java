// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package lb;

public class d_2 extends lb.j_2 {
    public int X;
    public double[] c;
    public int r;
}
