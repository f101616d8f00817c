// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package D1;

public class B_2 {

    public B_2() {
    }

    public B_2(long a0) {
    }

    public Object a(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object d(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
