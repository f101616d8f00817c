// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package D0;

public class a_2 {
    public static Object d;
    public static Object e;
}
