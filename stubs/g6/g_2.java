// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package g6;

public class g_2 {

    public Object hasNext() {
        throw new UnsupportedOperationException();
    }

    public Object next() {
        throw new UnsupportedOperationException();
    }
}
