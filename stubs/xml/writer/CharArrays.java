// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package xml.writer;

public class CharArrays {

    public static Object copy(Object a0, int a1, Object a2, int a3, int a4) {
        throw new UnsupportedOperationException();
    }
}
