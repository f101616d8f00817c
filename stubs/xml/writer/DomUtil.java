// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package xml.writer;

public class DomUtil {

    public static Object detach(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static Object findByName(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public static Object findByValue(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public static String idOf(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static String nodeName(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static org.w3c.dom.Document ownerDocumentOf(Object a0) {
        throw new UnsupportedOperationException();
    }

    public static Object validateNames(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
