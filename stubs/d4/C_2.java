// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package d4;

public class C_2 {
    public Object A1;
    public Object Z;
    public Object c;
    public Object id;
    public Object r;
}
