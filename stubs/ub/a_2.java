// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package ub;

public interface a_2 {
    boolean l(lb.j_2 a0);
}
