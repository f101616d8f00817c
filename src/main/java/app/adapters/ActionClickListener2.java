/*
 * Routes taps on the four controls of an ActionViewHolder row back to the PageAdapter that owns
 * it. It does this with one listener class whose int action, fixed at construction, picks the
 * branch. Every branch first checks the holder's adapter position, then reads the ContactRecord at
 * that position from the adapter's pages list at the moment of the tap. Actions 0 and 1 hand the
 * contact and that same number to onActionClick, 2 wraps the contact's photo in a PhotoItem for
 * onItemClick, and any other value goes to the imageLoader handler.
 */
package app.adapters;

import android.view.View;

import java.util.ArrayList;

import app.model.ContactRecord;
import app.model.PhotoItem;
import app.screens.ContactsCallback;
import pl.elnobex.mkonferencja.model.Item;

public final class ActionClickListener2 implements View.OnClickListener {
    public final ActionViewHolder holder;
    public final PageAdapter adapter;
    /**
     * Branch selector: ActionViewHolder passes 0 for the accept button, 1 for decline, 2 for the
     * avatar and 3 for the floating button, and 3 reaches the default branch.
     */
    public final int action;

    public ActionClickListener2(ActionViewHolder holder, PageAdapter adapter, int action) {
        this.action = action;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                ActionViewHolder viewHolder = holder;
                // A position of -1 means the holder has no current item, so the tap is dropped
                // instead of indexing pages with -1.
                if (viewHolder.getAdapterPosition() != -1) {
                    PageAdapter adapter = this.adapter;
                    ArrayList pages = adapter.pages;
                    // The position is read again rather than cached. Every entry of pages is
                    // expected to be a ContactRecord, and any other type fails the cast.
                    Object record = pages.get(viewHolder.getAdapterPosition());
                    ContactRecord contact = (ContactRecord) record;
                    adapter.onActionClick.onActionClick(contact, 0);
                }
                return;
            }

            case 1: {
                ActionViewHolder viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    PageAdapter adapter = this.adapter;
                    ArrayList pages = adapter.pages;
                    Object record = pages.get(viewHolder.getAdapterPosition());
                    ContactRecord contact = (ContactRecord) record;
                    adapter.onActionClick.onActionClick(contact, 1);
                }
                return;
            }

            case 2: {
                ActionViewHolder viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    PageAdapter adapter = this.adapter;
                    ArrayList pages = adapter.pages;
                    Object record = pages.get(viewHolder.getAdapterPosition());
                    ContactRecord contact = (ContactRecord) record;
                    // The photo reaches the item callback inside a fresh PhotoItem, with only its
                    // photo field filled.
                    Item item = new PhotoItem();
                    item.photo = contact.photo;
                    ContactsCallback callback = adapter.onItemClick;
                    callback.onClick(view, item);
                }
                return;
            }

            default: {
                ActionViewHolder viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    PageAdapter adapter = this.adapter;
                    ArrayList pages = adapter.pages;
                    Object record = pages.get(viewHolder.getAdapterPosition());
                    ContactRecord contact = (ContactRecord) record;
                    // Passes the contact's user id; the handler opens the chat with that user.
                    adapter.imageLoader.invoke(contact.userId);
                }
            }
        }
    }
}
