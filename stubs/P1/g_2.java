// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package P1;

public class g_2 {
    public static g_2 d;

    public g_2() {
    }

    public g_2(Object a0) {
    }

    public g_2(Object a0, Object a1, Object a2) {
    }
}
