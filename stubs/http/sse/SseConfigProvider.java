// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package http.sse;

public class SseConfigProvider {
    public static Object RESPONSE_CONFIG;
}
