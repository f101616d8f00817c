// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package D2;

public class S_2 {

    public static Object a(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }

    public static Object b(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public static Object c(Object a0, Object a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }

    public static Object d(Object a0, Object a1, Object a2, Object a3) {
        throw new UnsupportedOperationException();
    }

    public Object f(Object a0) {
        throw new UnsupportedOperationException();
    }

    public boolean k() {
        throw new UnsupportedOperationException();
    }

    public boolean o() {
        throw new UnsupportedOperationException();
    }
}
