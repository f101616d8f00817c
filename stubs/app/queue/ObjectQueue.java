// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.queue;

public class ObjectQueue extends QueueBase {
    public app.queue.QueueView view;

    public Object get(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object grow() {
        throw new UnsupportedOperationException();
    }

    public Object remove(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object resize(Object a0) {
        throw new UnsupportedOperationException();
    }
}
