// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.transport;

public class SingleRequest {

    public SingleRequest withPriority(Object a0) {
        throw new UnsupportedOperationException();
    }
}
