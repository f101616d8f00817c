// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package T4;

public class l_2 {

    public Object p(Object a0) {
        throw new UnsupportedOperationException();
    }
}
