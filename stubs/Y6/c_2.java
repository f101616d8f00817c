// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package Y6;

public class c_2 {

    public Object s(Object a0, int a1, int a2, Object a3) {
        throw new UnsupportedOperationException();
    }
}
