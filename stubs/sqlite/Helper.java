// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package sqlite;

public class Helper {

    public Helper() {
    }

    public Helper(Object a0, Object a1, Object a2, Object a3) {
    }
}
