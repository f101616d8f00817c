// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.buffers;

public class BufferTable {
    public Object buffer;
    public Object position;

    public int offsetOf(int a0) {
        throw new UnsupportedOperationException();
    }
}
