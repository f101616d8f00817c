// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.transport;

public class DeliveryRuntime {

    public static Object get() {
        throw new UnsupportedOperationException();
    }
}
