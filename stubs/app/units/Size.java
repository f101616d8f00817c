// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.units;

public class Size {

    public static long unspecified() {
        throw new UnsupportedOperationException();
    }
}
