// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package fragments;

public class AgendaFragmentFactory {

    public static Object create(boolean a0, Object a1, Object a2, Object a3, Object a4) {
        throw new UnsupportedOperationException();
    }
}
