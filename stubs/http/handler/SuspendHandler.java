// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package http.handler;

public class SuspendHandler implements kotlin.jvm.functions.Function3 {

    public SuspendHandler() {
    }

    public SuspendHandler(Object a0, Object a1, int a2) {
    }

    public Object invoke(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
