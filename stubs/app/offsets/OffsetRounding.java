// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.offsets;

public class OffsetRounding {

    public static long round(Object a0) {
        throw new UnsupportedOperationException();
    }
}
