// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package jb;

public class h {
    public Object a;
    public Object b;
    public Object c;
}
