// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.session;

public class Session {
    public Object delegate;
    public Object state;

    public Object loadItem(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
