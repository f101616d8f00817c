// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package Q0;

public class V_2 {
    public static java.util.WeakHashMap a;

    public static c0 b(Object a0) {
        throw new UnsupportedOperationException();
    }
}
