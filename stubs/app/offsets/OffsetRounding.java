// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.offsets;

public class OffsetRounding {

    public static Object round(long a0) {
        throw new UnsupportedOperationException();
    }
}
