// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package w8;

public class c_2 {
    public int c;
    public int r;

    public double a(c_2 other) {
        throw new UnsupportedOperationException();
    }
}
