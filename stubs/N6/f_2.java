// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package N6;

public class f_2 {

    public static Object i(int a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
