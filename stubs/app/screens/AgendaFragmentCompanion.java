// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.screens;

public class AgendaFragmentCompanion {

    public static Object create(int a0, Object a1, int a2, int a3, int a4, boolean a5) {
        throw new UnsupportedOperationException();
    }
}
