// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.text;

public class MessageFormatter {

    public static Object format(int a0, int a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }
}
