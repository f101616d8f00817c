/*
 * Binds a FrameLayout-rooted layout holding a list inside a refresh container. inflate builds it
 * detached, optionally adds it to a parent, and hands the root to bind. bind looks up both
 * children by id and throws with the missing id's resource name if either is absent.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_detail}, in the form the view-binding generator writes. */
public final class DetailBinding {
    public final FrameLayout root;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public DetailBinding(FrameLayout root, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static DetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflation passes false for attaching, so the parent only supplies layout params. The view is
     * added afterwards only when attachToParent is true, which then requires a non-null parent.
     */
    public static DetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If detail_list is found but detail_refresh is not, id holds R.id.detail_refresh when the
     * break leaves the block, and the message names it.
     */
    public static DetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.detail_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.detail_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The cast requires the layout root to be a FrameLayout; any other root type throws
            // ClassCastException.
            return new DetailBinding((FrameLayout) rootView, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
