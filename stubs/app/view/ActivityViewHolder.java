// Stand-in for a library internal (import) that only code nothing constructs reaches; only the members the project names.
package app.view;

public class ActivityViewHolder {

    public Object removeOnAttachStateChangeListener(Object a0) {
        throw new UnsupportedOperationException();
    }
}
