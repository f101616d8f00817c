// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.output;

public class SegmentOutput {

    public Object prepare(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object release(Object a0) {
        throw new UnsupportedOperationException();
    }
}
