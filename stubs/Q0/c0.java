// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package Q0;

public class c0 {

    public Object a(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object b() {
        throw new UnsupportedOperationException();
    }

    public Object d(Object a0) {
        throw new UnsupportedOperationException();
    }
}
