// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package A3;

public class c_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
    public Object f;

    public c_2() {
    }

    public c_2(int a0) {
    }

    public c_2(Object a0) {
    }

    public c_2(int a0, Object a1, Object a2, boolean a3) {
    }
}
