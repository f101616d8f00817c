// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package xml.writer;

public class XmlSerializer {

    public Object createElement(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public xml.writer.XmlWriterContext createWriterContext() {
        throw new UnsupportedOperationException();
    }

    public static Object serialize(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
