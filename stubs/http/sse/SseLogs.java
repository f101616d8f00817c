// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package http.sse;

public class SseLogs {
    public static io.ktor.util.AttributeKey CONFIG_KEY;
    public static org.slf4j.Logger logger;
}
