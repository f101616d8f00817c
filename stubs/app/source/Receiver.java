// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.source;

public class Receiver {

    public Object receive(Object a0) {
        throw new UnsupportedOperationException();
    }
}
