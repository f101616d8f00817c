// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package http.handler;

public class SuspendHandler implements kotlin.jvm.functions.Function3 {

    public SuspendHandler() {
    }

    public SuspendHandler(Object a0, Object a1, Object a2) {
    }

    public Object invoke(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
