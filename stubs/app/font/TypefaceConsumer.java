// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.font;

public class TypefaceConsumer {

    public Object onTypefaceLoaded(Object a0) {
        throw new UnsupportedOperationException();
    }
}
