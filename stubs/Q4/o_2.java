// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package Q4;

public class o_2 {
    public Object X;
    public Object Y;
    public Object Z;
    public int r;

    public void e() {
        throw new UnsupportedOperationException();
    }

    public void c(Object value) {
        throw new UnsupportedOperationException();
    }
}
