// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.emoji;

public class MatchHandler {

    public Object getResult() {
        throw new UnsupportedOperationException();
    }

    public Object handleMatch(Object a0, int a1, int a2, Object a3) {
        throw new UnsupportedOperationException();
    }
}
