// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.queue;

public class QueueView {
    public Object queue;

    public Object get(int a0) {
        throw new UnsupportedOperationException();
    }

    public Object size() {
        throw new UnsupportedOperationException();
    }
}
