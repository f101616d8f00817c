// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.media;

public class PlayerListener {

    public Object setEnabled(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object setPosition(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object setSpeed(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object setVisible(Object a0) {
        throw new UnsupportedOperationException();
    }
}
