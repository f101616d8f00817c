// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.init;

public class InitCallback {

    public Object onError(Object a0) {
        throw new UnsupportedOperationException();
    }
}
