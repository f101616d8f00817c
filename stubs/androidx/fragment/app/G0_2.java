// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package androidx.fragment.app;

public class G0_2 {
    public J_2 c;
}
