// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package w8;

public class c_2 {
    public Object c;
    public Object r;

    public Object a(Object a0) {
        throw new UnsupportedOperationException();
    }
}
