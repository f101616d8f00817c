package app.screens;

import app.util.AppHelpers;
import app.widget.BaseSelector;

import java.util.ArrayList;

/**
 * Picks the gallery list's item view type. The only results are 2 and 1.
 */
public final class ViewTypeSelector extends BaseSelector {
    public final GalleryFragment state;

    public ViewTypeSelector(GalleryFragment state) {
        super(0, (byte) 0);
        this.state = state;
    }

    // Positions inside displayedItems get 2, as does position 0 when an id is set and either list has items
    @Override
    public final int getItemViewType(int position) {
        GalleryFragment owner = this.state;
        if (AppHelpers.isNotEmpty(owner.photoId) && ((owner.displayedItems != null && !owner.displayedItems.isEmpty()) || (owner.allItems != null && !owner.allItems.isEmpty())) && position == 0) {
            return 2;
        }
        ArrayList list = owner.displayedItems;
        // A null displayedItems counts as size 0. Every position then gets 1 unless the header
        // rule above applied.
        if (position < (list != null ? list.size() : 0)) {
            return 2;
        }
        return 1;
    }
}
