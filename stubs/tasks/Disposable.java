// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package tasks;

public class Disposable {

    public Object dispose() {
        throw new UnsupportedOperationException();
    }
}
