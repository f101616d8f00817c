// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.collections;

public class BooleanQueue {
    public Object data;
    public Object size;

    public Object resize(int a0) {
        throw new UnsupportedOperationException();
    }
}
