// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.queue;

public class IntQueue {
    public Object data;
    public Object size;

    public Object get(int a0) {
        throw new UnsupportedOperationException();
    }
}
