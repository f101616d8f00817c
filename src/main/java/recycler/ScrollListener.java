/*
 * On every scroll of a RecyclerView, compares the last fully visible row with the adapter's item
 * count and pushes the result into the owning fragment. The fragment arrives untyped, and kind
 * decides which fragment type it is cast to. Any kind other than 1 is treated as the drawer.
 */
package recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ConferenceBinding;
import app.callback.NavigationDrawerBinding;
import app.screens.ChatFragment;
import pl.elnobex.mkonferencja.fragments.NavigationDrawerFragment;

/**
 * Kind 1 follows a chat's message list: at its last message new messages keep the list at the
 * bottom and the new-messages button shrinks. Kind 2 follows the drawer menu: the scroll-down
 * button shows while entries are left below.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public ScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A layout manager that is not a LinearLayoutManager counts as position 0, and
        // findLastCompletelyVisibleItemPosition gives -1 when no row is fully visible.
        int last = manager instanceof LinearLayoutManager ? ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition() : 0;
        int count = adapter != null ? adapter.getItemCount() : 0;
        switch (this.kind) {
            case 1: {
                ChatFragment fragment = (ChatFragment) this.owner;
                // With 10 items, last must be 9 to count as the bottom. An empty list also counts,
                // because count - 1 is -1 and both -1 and 0 pass.
                boolean atBottom = last >= count - 1;
                fragment.setScrollToBottom(atBottom);
                ConferenceBinding binding = (ConferenceBinding) fragment.viewRef;
                if (atBottom && binding != null) {
                    binding.floatMessages.shrink();
                }
                return;
            }
            default: {
                NavigationDrawerFragment fragment = (NavigationDrawerFragment) this.owner;
                // The flag is stored first and read back through the getter, so the button follows
                // the stored value. With 10 items and last at 7, canScrollDown is true.
                fragment.setCanScrollDown(last < count - 1);
                NavigationDrawerBinding binding = (NavigationDrawerBinding) fragment.viewRef;
                if (binding != null) {
                    if (fragment.getCanScrollDown()) {
                        binding.scrollButton.show();
                    } else {
                        binding.scrollButton.hide();
                    }
                }
                return;
            }
        }
    }
}
