// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package xml.writer;

public class XmlWriterContext {
    public Object owner;

    public Object addNode(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object beginNode() {
        throw new UnsupportedOperationException();
    }

    public static Object createState(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public xml.writer.XmlNode current() {
        throw new UnsupportedOperationException();
    }

    public Object end() {
        throw new UnsupportedOperationException();
    }

    public boolean hasNext() {
        throw new UnsupportedOperationException();
    }

    public Object push(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public Object removeCurrent() {
        throw new UnsupportedOperationException();
    }

    public Object setRoot(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object setValidating(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object writeText(Object a0) {
        throw new UnsupportedOperationException();
    }
}
