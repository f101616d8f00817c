// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.eglcore;

public class EglCore {
    public Object display;

    public Object release() {
        throw new UnsupportedOperationException();
    }
}
