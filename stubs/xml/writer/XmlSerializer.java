// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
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
