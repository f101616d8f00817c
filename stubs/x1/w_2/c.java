// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package x1.w_2;

public class c {
    public static Object length;
}
