// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.transport;

public class DeliveryRuntime {

    public static DeliveryRuntime get() {
        throw new UnsupportedOperationException();
    }

    public Dispatcher dispatcher;

    /** The scheduler requests are handed to. */
    public static class Dispatcher {
        public void enqueue(SingleRequest a0, int a1) {
            throw new UnsupportedOperationException();
        }
    }
}
