// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package D2;

public class j_2 {
    public Object a;
}
