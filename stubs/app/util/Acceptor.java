// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.util;

public class Acceptor {

    public Object accept(Object a0) {
        throw new UnsupportedOperationException();
    }
}
