// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.time;

public class TimeSpecs {

    public static long of(int a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
