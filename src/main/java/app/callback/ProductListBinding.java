/*
 * Gathers the views of the product list layout into one object with final fields, so callers look
 * each view up only once. The inflate overloads build the view tree, add it to a parent if asked,
 * and hand the root to bind. bind finds the empty view, the list and the refresh layout by ID, and
 * throws a NullPointerException naming the first ID it cannot find. The constructor also copies
 * three of the views into second field names, so each of those pairs refers to one object.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_product_list}, in the form the view-binding generator writes. */
public final class ProductListBinding {
    public final FrameLayout root;

    public final ViewBinder emptyLayout;

    public final ListView listView;

    public final SwipeRefreshLayout swipeRefresh;

    // Callers also reach some of the views above under these names.
    public final ListView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final ViewBinder emptyState;

    /**
     * The constructor stores its arguments without checks. recyclerView, refreshLayout and
     * emptyState are assigned from the same arguments as listView, swipeRefresh and emptyLayout,
     * so they are the same objects and not copies.
     */
    public ProductListBinding(FrameLayout root, ViewBinder emptyLayout, ListView listView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.listView = listView;
        this.swipeRefresh = swipeRefresh;
        this.recyclerView = (ListView) listView;
        this.refreshLayout = (SwipeRefreshLayout) swipeRefresh;
        this.emptyState = (ViewBinder) emptyLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ProductListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ProductListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root even though the root
        // is not attached here. Attaching happens separately below, so parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProductListBinding bind(View rootView) {
        int id;
        // Each lookup first stores its ID in id, and a failed lookup breaks out of this labeled
        // block. The code after the block therefore reports exactly the first missing ID in this
        // order.
        missingId: {
            id = R.id.empty_view;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                break missingId;
            }
            // The found view is cast to TextView, so a view of another type under empty_view
            // throws ClassCastException here instead of the missing-view error.
            ViewBinder emptyLayout = new ViewBinder(20, (TextView) emptyLayoutView);

            id = R.id.list_view;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.product_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root itself is cast to FrameLayout, so bind only accepts a tree whose root is
            // that type.
            return new ProductListBinding((FrameLayout) rootView, emptyLayout, listView, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
