package app.adapters;

/**
 * Gives the pager tab at a position its label; the tab mediator calls it once per page.
 */
public interface ItemBinder {
    void bind(ViewHolder holder, int position);
}
