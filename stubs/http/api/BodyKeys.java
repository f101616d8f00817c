// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package http.api;

public class BodyKeys {
    public static io.ktor.util.AttributeKey BODY_TYPE;
}
