// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package e4;

public class h {

    public Object a() {
        throw new UnsupportedOperationException();
    }
}
