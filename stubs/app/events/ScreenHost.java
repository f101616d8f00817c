// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.events;

public interface ScreenHost {
    default tracks.StateBuilder getState() {
        throw new UnsupportedOperationException();
    }
    default Object getStatus() {
        throw new UnsupportedOperationException();
    }
    default void setState(Object a0) {
        throw new UnsupportedOperationException();
    }
}
