// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.token;

public class TokenFetcher {

    public Object getToken() {
        throw new UnsupportedOperationException();
    }
}
