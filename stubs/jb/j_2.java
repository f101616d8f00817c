// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package jb;

public class j_2 {
    public int r;

    public Object b(int index) {
        throw new UnsupportedOperationException();
    }
}
