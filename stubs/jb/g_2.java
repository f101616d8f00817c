// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package jb;

public class g_2 {
    public Object b;

    public Object b(int a0) {
        throw new UnsupportedOperationException();
    }
}
