// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package enums;

public class BorderType {

    public static int ordinalOf(int a0) {
        throw new UnsupportedOperationException();
    }
}
