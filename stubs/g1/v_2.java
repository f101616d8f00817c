// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package g1;

public class v_2 {
    public Object c;
}
