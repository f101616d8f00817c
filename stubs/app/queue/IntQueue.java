// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.queue;

public class IntQueue {
    public int[] data;
    public int size;

    public void setTo(IntQueue a0) {
        throw new UnsupportedOperationException();
    }

    public Object get(Object a0) {
        throw new UnsupportedOperationException();
    }
}
