// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.detect;

public class FiducialDetector {
    public app.queue.ObjectQueue candidates;
    public Object input;
    public Object refineTimer;
    public Object state;

    public boolean checkBorder(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
