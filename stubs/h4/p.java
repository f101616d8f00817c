// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package h4;

public class p {
    public Object a;
    public Object c;
}
