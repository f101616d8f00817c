// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package http.sse;

public class SseSession {

    public Object close() {
        throw new UnsupportedOperationException();
    }

    public Object process(Object a0, Object a1) {
        throw new UnsupportedOperationException();
    }

    public static Object resume(Object a0, Object a1, Object a2) {
        throw new UnsupportedOperationException();
    }
}
