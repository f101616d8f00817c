/*
 * Wraps the inflated paged-list layout and keeps typed references to its list and its
 * swipe-to-refresh container. Each inflate overload inflates the layout and hands the root to
 * bind. bind looks up both children by id and throws if either is absent, so a binding returned by
 * bind holds no null view.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_paged_list}, in the form the view-binding generator writes. */
public final class PagedListBinding {
    public final FrameLayout root;

    /**
     * Holds the view with id paged_list.
     */
    public final RecyclerView recyclerView;

    /**
     * Holds the view with id paged_refresh.
     */
    public final SwipeRefreshLayout swipeRefresh;

    public PagedListBinding(FrameLayout root, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static PagedListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PagedListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PagedListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root instead of the parent, while
        // the parent still supplies layout params; attaching happens through addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_paged_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PagedListBinding bind(View rootView) {
        int id;
        // id is assigned before each lookup, so after a break it names the first view not found,
        // and the message below turns it into a resource name.
        missingId: {
            id = R.id.paged_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.paged_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The layout root must be a FrameLayout, or this cast throws ClassCastException.
            return new PagedListBinding((FrameLayout) rootView, recyclerView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
