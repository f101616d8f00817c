// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.media;

public class PlayerListener {

    public Object setEnabled(boolean a0) {
        throw new UnsupportedOperationException();
    }

    public Object setPosition(int a0) {
        throw new UnsupportedOperationException();
    }

    public Object setSpeed(int a0) {
        throw new UnsupportedOperationException();
    }

    public Object setVisible(boolean a0) {
        throw new UnsupportedOperationException();
    }
}
