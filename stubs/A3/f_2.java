// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package A3;

public class f_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object e;
    public Object f;
    public Object h;
    public Object j;
    public Object k;
    public Object l;
    public Object m;
    public Object n;
    public Object o;
    public Object p;
    public Object q;

    public f_2() {
    }

    public f_2(int a0) {
    }

    public Object a(int a0) {
        throw new UnsupportedOperationException();
    }

    public Object b(Object a0, Object a1, boolean a2) {
        throw new UnsupportedOperationException();
    }

    public Object d(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public Object e() {
        throw new UnsupportedOperationException();
    }
}
