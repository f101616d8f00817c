// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.render;

public class ImageTarget {

    public Object setImage(Object a0) {
        throw new UnsupportedOperationException();
    }
}
