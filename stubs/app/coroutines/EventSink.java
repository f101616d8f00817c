// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.coroutines;

public class EventSink {

    public Object handle(Object a0) {
        throw new UnsupportedOperationException();
    }
}
