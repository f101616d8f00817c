// Stand-in for a library internal (a pasted polyline split-and-merge fitter) that only a merged class's other kinds reach; only the members the project names.
package A3;

public class f_2 {
    public boolean a;
    public int b;
    public int c;
    public double f;
    public Lengths e;
    public Lengths h;
    public Q4.o_2 j;
    public jb.c_2 k;
    public Y6.c_2 l;
    public e_2 m;
    public e_2 n;
    public jb.j_2 o;
    public b_2 p;
    public d_2 q;

    public void a(int index) {
        throw new UnsupportedOperationException();
    }

    public void b(java.util.List points, jb.h element, boolean mustSplit) {
        throw new UnsupportedOperationException();
    }

    public double c(java.util.List points, int first, int last) {
        throw new UnsupportedOperationException();
    }

    public boolean d(java.util.List points, jb.h element) {
        throw new UnsupportedOperationException();
    }

    public void e() {
        throw new UnsupportedOperationException();
    }

    public static class Lengths {
        public int c(int sides) {
            throw new UnsupportedOperationException();
        }

        public double b(double length) {
            throw new UnsupportedOperationException();
        }
    }
}
