// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package g1;

public interface o_2 {
    void a();
    int d();
    boolean e();
    boolean f(java.util.List a0, jb.g_2 a1);
    Object getResult();
    void h();
    void j();
    boolean p(CharSequence a0, int a1, int a2, g1.v_2 a3);
}
