// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package xml.writer;

public class XmlNode {

    public xml.writer.XmlWriterContext childContext() {
        throw new UnsupportedOperationException();
    }

    public Object ownerDocument() {
        throw new UnsupportedOperationException();
    }
}
