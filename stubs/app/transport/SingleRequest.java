// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.transport;

public class SingleRequest {

    public Object withPriority(Object a0) {
        throw new UnsupportedOperationException();
    }
}
