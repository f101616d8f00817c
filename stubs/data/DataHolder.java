// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package data;

public class DataHolder {

    public Object getValue() {
        throw new UnsupportedOperationException();
    }
}
