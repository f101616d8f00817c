// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.compat;

public class PaintSupport {
    public static int level;
}
