// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package fb;

public class a_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
