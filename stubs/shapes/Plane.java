// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package shapes;

public class Plane {
    public Object a;
    public Object b;
    public Object c;
}
