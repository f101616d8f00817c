// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package ub;

public interface a_2 {
    default boolean l(lb.j_2 a0) {
        throw new UnsupportedOperationException();
    }
}
