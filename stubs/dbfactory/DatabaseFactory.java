// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package dbfactory;

public class DatabaseFactory {

    public Object open(Object a0) {
        throw new UnsupportedOperationException();
    }
}
