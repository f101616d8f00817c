// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package http.sse;

public class SseLogs {
    public static io.ktor.util.AttributeKey CONFIG_KEY;
    public static org.slf4j.Logger logger;
}
