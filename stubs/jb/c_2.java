// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package jb;

public class c_2 {
    public Object r;

    public Object d() {
        throw new UnsupportedOperationException();
    }
}
