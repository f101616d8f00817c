// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package http.sse;

public class SseSessionRunner {

    public SseSessionRunner() {
    }

    public SseSessionRunner(long a0, boolean a1, boolean a2, Object a3, Object a4, Object a5) {
    }
}
