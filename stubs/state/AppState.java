// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package state;

public class AppState {

    public static Object get() {
        throw new UnsupportedOperationException();
    }
}
