// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package http.sse;

public class SseClientSupport {
    public static io.ktor.util.AttributeKey RECONNECT_ENABLED;
    public static io.ktor.util.AttributeKey RECONNECT_TIME;
    public static io.ktor.util.AttributeKey RETRY_ENABLED;
    public static io.ktor.util.AttributeKey SSE_ENABLED;

    public static Object execute(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5) {
        throw new UnsupportedOperationException();
    }
}
