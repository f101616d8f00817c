// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package V4;

public interface b_2 {
    void e(R4.a_2 a0);
}
