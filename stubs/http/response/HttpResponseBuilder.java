// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package http.response;

public class HttpResponseBuilder {

    public io.ktor.http.content.OutgoingContent content() {
        throw new UnsupportedOperationException();
    }
}
