// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.holder;

public class RequestHolder {
    public Request request;

    /** The request: url is where it goes. */
    public static class Request {
        public Object url;
    }
}
