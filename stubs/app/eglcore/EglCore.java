// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.eglcore;

public class EglCore {
    public Object display;

    public Object release() {
        throw new UnsupportedOperationException();
    }
}
