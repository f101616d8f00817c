// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.output;

public class SegmentOutput {

    public Object prepare(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object release(Object a0) {
        throw new UnsupportedOperationException();
    }
}
