// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.input;

public class ImageInput {

    public Object setImage(Object a0) {
        throw new UnsupportedOperationException();
    }
}
