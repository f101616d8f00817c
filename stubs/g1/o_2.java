// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package g1;

public interface o_2 {
    default void a() {
        throw new UnsupportedOperationException();
    }
    default int d() {
        throw new UnsupportedOperationException();
    }
    default boolean e() {
        throw new UnsupportedOperationException();
    }
    default boolean f(java.util.List a0, jb.g_2 a1) {
        throw new UnsupportedOperationException();
    }
    default Object getResult() {
        throw new UnsupportedOperationException();
    }
    default void h() {
        throw new UnsupportedOperationException();
    }
    default void j() {
        throw new UnsupportedOperationException();
    }
    default boolean p(CharSequence a0, int a1, int a2, g1.v_2 a3) {
        throw new UnsupportedOperationException();
    }
}
