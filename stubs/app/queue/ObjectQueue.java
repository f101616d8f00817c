// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.queue;

public class ObjectQueue {
    public Object size;
    public app.queue.QueueView view;

    public Object get(int a0) {
        throw new UnsupportedOperationException();
    }

    public Object grow() {
        throw new UnsupportedOperationException();
    }

    public Object remove(int a0) {
        throw new UnsupportedOperationException();
    }

    public Object resize(int a0) {
        throw new UnsupportedOperationException();
    }
}
