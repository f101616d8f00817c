// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package D1;

public class B_2 {

    public B_2() {
    }

    public B_2(Object a0) {
    }

    public Object a(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object d(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }
}
