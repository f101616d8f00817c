package app.selection;

/**
 * One option list of a SelectionDialog: its items and the index now selected.
 */
public final class SelectionHolder {
    public SelectionDialog dialog;
    public Object[] items;
    public int selectedIndex;
}
