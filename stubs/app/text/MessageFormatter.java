// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.text;

public class MessageFormatter {

    public static String format(Object a0, Object a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }
}
