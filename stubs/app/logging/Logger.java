// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.logging;

public class Logger {

    public Object log(Object a0) {
        throw new UnsupportedOperationException();
    }
}
