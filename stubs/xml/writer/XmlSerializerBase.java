// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package xml.writer;

public class XmlSerializerBase {
    public static String NEWLINE;

    public XmlSerializerBase() {
    }

    public XmlSerializerBase(Object a0, Object a1) {
    }

    public void flush() {
        throw new UnsupportedOperationException();
    }

    public void writeComment(input.NodeInput a0) {
        throw new UnsupportedOperationException();
    }

    public void writeDoctype(String a0, String a1, String a2) {
        throw new UnsupportedOperationException();
    }

    public void writeEndElement(input.NodeInput a0) {
        throw new UnsupportedOperationException();
    }

    public void writeProcessingInstruction(input.NodeInput a0) {
        throw new UnsupportedOperationException();
    }

    public boolean writeStartElement(input.NodeInput a0, java.util.ArrayList a1, java.util.ArrayList a2) {
        throw new UnsupportedOperationException();
    }

    public void writeText(input.NodeInput a0) {
        throw new UnsupportedOperationException();
    }

    public java.util.Map prefixToUri;
    public java.util.Map uriToPrefix;
    public boolean skipNamespaces;

    public String generatePrefix(String a0) {
        throw new UnsupportedOperationException();
    }

    public boolean invalid(char a0) {
        throw new UnsupportedOperationException();
    }

    public void startNamespaces() {
        throw new UnsupportedOperationException();
    }

    public boolean hasMoreNamespaces() {
        throw new UnsupportedOperationException();
    }

    public void advanceNamespace() {
        throw new UnsupportedOperationException();
    }

    public String nextNamespacePrefix() {
        throw new UnsupportedOperationException();
    }

    public String nextNamespaceUri() {
        throw new UnsupportedOperationException();
    }
}
