// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package h6;

public class c0 {

    public static c0 b(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
