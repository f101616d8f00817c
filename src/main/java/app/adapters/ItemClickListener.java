/*
 * When clicked, fetches getItem(holder.b()) from the owning MaterialAdapter and passes it to one
 * handler: kind 1 to clickHandler, 2 to openHandler, any other value to downloadHandler. The item
 * is looked up at click time, not when the listener is built.
 */
package app.adapters;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final ButtonViewHolder holder;
    public final MaterialAdapter owner;

    public ItemClickListener(final MaterialAdapter materialAdapter, final ButtonViewHolder buttonViewHolder, final int n) {
        this.kind = n;
        this.owner = materialAdapter;
        this.holder = buttonViewHolder;
    }

    @Override
    public final void onClick(final View view) {
        // kind selects which of the adapter's handlers gets the clicked item
        switch (this.kind) {
            default:
                this.owner.downloadHandler.invoke(this.owner.getItem(this.holder.b()));
                break;
            case 1:
                this.owner.clickHandler.invoke(this.owner.getItem(this.holder.b()));
                break;
            case 2:
                this.owner.openHandler.invoke(this.owner.getItem(this.holder.b()));
        }
    }
}
