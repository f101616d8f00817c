// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package http.api;

public class BodyKeys {
    public static io.ktor.util.AttributeKey BODY_TYPE;
}
