// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.activity;

public class BackInvoker {
    public static void _access$addObserverForBackInvoker(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
