// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package P1;

public interface h {
    default P1.g_2 a(P1.n_2 a0, long a1) {
        throw new UnsupportedOperationException();
    }
    default void c() {
        throw new UnsupportedOperationException();
    }
}
