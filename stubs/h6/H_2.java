// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package h6;

public class H_2 {

    public Object a() {
        throw new UnsupportedOperationException();
    }
}
