// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.collections;

public class BooleanQueue {
    public boolean[] data;
    public int size;

    public Object resize(Object a0) {
        throw new UnsupportedOperationException();
    }
}
