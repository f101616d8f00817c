// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package http.headers;

public class HeaderUtils {
    public static java.util.List HEADER_LIST;
}
