// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.theme;

public class ThemeColors {

    public static Object execute(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }

    public static void apply(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
