// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package serialization;

public class XmlSerializationException extends RuntimeException {
    public java.util.List errors;

    public XmlSerializationException() {
    }

    public XmlSerializationException(Object a0, Object a1) {
    }
}
