// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package Y6;

public class c_2 {
    public void s(java.util.List points, int first, int last, A3.e_2 result) {
        throw new UnsupportedOperationException();
    }
}
