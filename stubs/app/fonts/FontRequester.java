// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.fonts;

public class FontRequester {

    public Object load(Object a0) {
        throw new UnsupportedOperationException();
    }
}
