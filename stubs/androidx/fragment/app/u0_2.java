// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package androidx.fragment.app;

public class u0_2 {
    public static z0_2 a;
}
