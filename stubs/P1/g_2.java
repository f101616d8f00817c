// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package P1;

public class g_2 {
    public static Object d;

    public g_2() {
    }

    public g_2(int a0) {
    }

    public g_2(int a0, long a1, long a2) {
    }

    public g_2(Object a0, Object a1, Object a2) {
    }
}
