// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.tasks;

public class Completer {

    public Object complete(Object a0) {
        throw new UnsupportedOperationException();
    }
}
