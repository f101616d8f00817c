// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package jb;

public class g_2 {
    public Object b;

    public g_2() {
    }

    public g_2(int a0) {
    }

    public int b(int index) {
        throw new UnsupportedOperationException();
    }

    public void d(jb.g_2 other) {
        throw new UnsupportedOperationException();
    }

    public Object a(int index) {
        throw new UnsupportedOperationException();
    }
}
