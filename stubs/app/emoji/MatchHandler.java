// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.emoji;

public interface MatchHandler {
    default Object getResult() {
        throw new UnsupportedOperationException();
    }
    default boolean handleMatch(Object a0, Object a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }
}
