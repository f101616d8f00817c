// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package http.response;

public class HttpResponseBuilder {

    public io.ktor.http.content.OutgoingContent content() {
        throw new UnsupportedOperationException();
    }
}
