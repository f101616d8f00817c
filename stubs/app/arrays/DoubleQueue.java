// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.arrays;

public class DoubleQueue {
    public double[] data;
    public Object size;

    public Object add(Object a0) {
        throw new UnsupportedOperationException();
    }
}
