/*
 * One click listener class serves several controls of an EventViewHolder2, with the int action,
 * fixed at construction, choosing which ItemActionListener callback a tap becomes. Every branch
 * does nothing while the holder's adapter position is -1, and otherwise passes that position on.
 * Branches 1 and 3 pass the holder's photo view, and branch 5 and the default branch pass the
 * tapped view. Branch 7 calls onRefresh with no position.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

public final class ItemClickListener2 implements View.OnClickListener {
    public final EventViewHolder2 holder;
    public final ItemActionListener actions;
    /**
     * Mapping: 0 removed, 1 image click, 2 swiped, 3 details, 4 checked, 5 more, 6 header and 7
     * refresh; any other value means long click.
     */
    public final int action;

    public ItemClickListener2(EventViewHolder2 holder, ItemActionListener actions, int action) {
        this.action = action;
        this.holder = holder;
        this.actions = actions;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                EventViewHolder2 viewHolder = holder;
                // A position of -1 means the holder is not tied to an item, so no callback fires.
                if (viewHolder.getAdapterPosition() != -1) {
                    int position = viewHolder.getAdapterPosition();
                    actions.onItemRemoved(position);
                }
                return;
            }

            case 1: {
                EventViewHolder2 viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    // The photo view goes to the callback whatever view was tapped, so the
                    // callback always receives this row's image view.
                    ImageView photo = viewHolder.photoView;
                    int position = viewHolder.getAdapterPosition();
                    actions.onItemImageClick(photo, position);
                }
                return;
            }

            case 2: {
                EventViewHolder2 viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    int position = viewHolder.getAdapterPosition();
                    actions.onItemSwiped(position);
                }
                return;
            }

            case 3: {
                EventViewHolder2 viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    ImageView photo = viewHolder.photoView;
                    int position = viewHolder.getAdapterPosition();
                    actions.onItemDetailsClick(photo, position);
                }
                return;
            }

            case 4: {
                EventViewHolder2 viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    int position = viewHolder.getAdapterPosition();
                    actions.onItemChecked(position);
                }
                return;
            }

            case 5: {
                EventViewHolder2 viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    int position = viewHolder.getAdapterPosition();
                    // The like: the pressed button is handed on, to be animated and enabled again.
                    actions.onItemMoreClick(view, position);
                }
                return;
            }

            case 6: {
                EventViewHolder2 viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    int position = viewHolder.getAdapterPosition();
                    actions.onHeaderClick(position);
                }
                return;
            }

            case 7: {
                EventViewHolder2 viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    viewHolder.getAdapterPosition();
                    actions.onRefresh();
                }
                return;
            }

            // Reached by every action outside 0 to 7, negative values included.
            default: {
                EventViewHolder2 viewHolder = holder;
                if (viewHolder.getAdapterPosition() != -1) {
                    int position = viewHolder.getAdapterPosition();
                    actions.onItemLongClick(view, position);
                }
            }
        }
    }
}
