// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package f4;

public class b_2 {
    public Object a;
    public Object b;
}
