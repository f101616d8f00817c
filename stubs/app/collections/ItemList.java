// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.collections;

public class ItemList {

    public Object get(int a0) {
        throw new UnsupportedOperationException();
    }

    public Object isEmpty() {
        throw new UnsupportedOperationException();
    }
}
