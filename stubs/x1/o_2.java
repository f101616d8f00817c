// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package x1;

public class o_2 {
    public byte[] a;
    public int b;
    public int c;

    public Object C(Object a0) {
        throw new UnsupportedOperationException();
    }

    public Object D(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public Object F(Object a0) {
        throw new UnsupportedOperationException();
    }

    public int a() {
        throw new UnsupportedOperationException();
    }
}
