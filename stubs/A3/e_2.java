// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package A3;

public class e_2 {
    public Object a;
    public Object b;
}
