// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.buffers;

public class BufferTable {
    public Object buffer;
    public int position;

    public int offsetOf(Object a0) {
        throw new UnsupportedOperationException();
    }
}
