// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package buffers;

public class IntArrayBuffer {
    public int[] data;
    public int size;

    public IntArrayBuffer() {
    }

    public IntArrayBuffer(Object a0) {
    }

    public Object ensureCapacity(Object a0) {
        throw new UnsupportedOperationException();
    }
}
