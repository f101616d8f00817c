// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.input;

public class ImageInput {

    public Object setImage(Object a0) {
        throw new UnsupportedOperationException();
    }
}
