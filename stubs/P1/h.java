// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package P1;

public interface h {
    P1.g_2 a(P1.n_2 a0, long a1);
    void c();
}
