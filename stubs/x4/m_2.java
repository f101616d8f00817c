// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package x4;

public class m_2 {
    public static char[] a;
    public static char[] b;
}
