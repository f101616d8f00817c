// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package H0;

public class h {
    public float[] a;
    public int[] b;

    public h() {
    }

    public h(Object a0, Object a1) {
    }

    public h(Object a0, Object a1, Object a2) {
    }
}
