// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package input;

public class NodeInput {
    public int length;
    public int offset;

    public Object buffer() {
        throw new UnsupportedOperationException();
    }

    public Object close() {
        throw new UnsupportedOperationException();
    }

    public boolean hasChildren() {
        throw new UnsupportedOperationException();
    }

    public boolean hasContent() {
        throw new UnsupportedOperationException();
    }

    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }

    public javax.xml.namespace.QName name() {
        throw new UnsupportedOperationException();
    }

    public Object open() {
        throw new UnsupportedOperationException();
    }

    public Object prepare() {
        throw new UnsupportedOperationException();
    }
}
