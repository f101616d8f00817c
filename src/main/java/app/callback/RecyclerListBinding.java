/*
 * Binds a layout with a RecyclerView list, a SwipeRefreshLayout and an empty-state view wrapped in
 * a ViewBinder, all under a FrameLayout root. bind looks the three up by ID and throws a
 * NullPointerException naming the first one that is missing. The constructor exposes
 * refreshLayout, emptyLayout and hotelList as second names for the swipeRefresh, empty and list
 * objects.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.recycler_list_fragment_2}, in the form the view-binding generator writes. */
public final class RecyclerListBinding {
    public final FrameLayout root;

    public final ViewBinder empty;

    public final RecyclerView list;

    public final SwipeRefreshLayout swipeRefresh;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout refreshLayout;

    public final ViewBinder emptyLayout;

    public final RecyclerView hotelList;

    /**
     * The three alias fields are assigned from the same arguments as swipeRefresh, empty and list,
     * so no separate views are created.
     */
    public RecyclerListBinding(FrameLayout root, ViewBinder empty, RecyclerView list, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.empty = empty;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
        this.refreshLayout = (SwipeRefreshLayout) swipeRefresh;
        this.emptyLayout = (ViewBinder) empty;
        this.hotelList = (RecyclerView) list;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RecyclerListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added with addView only when attachToParent is true,
        // which then requires a non-null parent.
        View root = inflater.inflate(R.layout.recycler_list_fragment_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerListBinding bind(View rootView) {
        int id;
        missingId: {
            // This layout's empty view ID is emptyView, unlike the empty_view ID the other list
            // bindings here use, so the two constants are not interchangeable.
            id = R.id.emptyView;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            // The view under emptyView must be a TextView or the cast throws ClassCastException
            // before the list and refresh lookups run.
            ViewBinder empty = new ViewBinder(20, (TextView) emptyView);

            id = R.id.recycler_list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.recycler_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so bind fails on a tree whose root has another
            // type.
            return new RecyclerListBinding((FrameLayout) rootView, empty, list, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
