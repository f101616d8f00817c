// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package serialization;

public class XmlSerializationException extends RuntimeException {
    public java.util.List errors;

    public XmlSerializationException() {
    }

    public XmlSerializationException(Object a0, Object a1) {
    }
}
