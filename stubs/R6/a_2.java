// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package R6;

public class a_2 {
    public Object A1;
    public Object X;
    public Object Y;
    public Object Z;
    public Object c;
    public Object id;
    public int r;
}
