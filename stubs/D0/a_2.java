// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package D0;

public class a_2 {
    public static int[] d;
    public static int[] e;
}
