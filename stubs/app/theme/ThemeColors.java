// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.theme;

public class ThemeColors {

    public static Object execute(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
