// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package R6;

public class a_2 {
    public Object A1;
    public Object X;
    public Object Y;
    public Object Z;
    public Object c;
    public Object id;
    public Object r;
}
