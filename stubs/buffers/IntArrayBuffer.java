// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package buffers;

public class IntArrayBuffer {
    public Object data;
    public Object size;

    public IntArrayBuffer() {
    }

    public IntArrayBuffer(int a0) {
    }

    public Object ensureCapacity(int a0) {
        throw new UnsupportedOperationException();
    }
}
