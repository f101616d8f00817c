// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.detect;

public class FiducialDetector {
    public app.queue.QueueView candidates;
    public Object input;
    public Object refineTimer;
    public Object state;

    public boolean checkBorder(Object a0, float a1, int a2) {
        throw new UnsupportedOperationException();
    }
}
