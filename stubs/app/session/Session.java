// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.session;

public class Session {
    public app.host.SessionDelegate delegate;
    public app.session.SessionState state;

    public Object loadItem(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
