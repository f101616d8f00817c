// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.events;

public class XmlWriter {

    public Object flush() {
        throw new UnsupportedOperationException();
    }

    public Object writeQName(Object a0) {
        throw new UnsupportedOperationException();
    }
}
