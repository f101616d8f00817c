// Stand-in for a library internal that only code nothing constructs reaches (a merged class's other kinds, pasted library code); only the members the project names.
package app.source;

public class Item2 {
    public Object uid;

    public boolean isSubItem() {
        throw new UnsupportedOperationException();
    }
}
