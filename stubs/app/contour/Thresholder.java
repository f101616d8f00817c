// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.contour;

public class Thresholder {

    public Object process(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
