// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package iterators;

public class BufferedIterator implements java.util.Iterator {

    public BufferedIterator() {
    }

    public BufferedIterator(Object a0) {
    }

    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    public Object next() {
        throw new UnsupportedOperationException();
    }
}
