/*
 * Binds a FrameLayout-rooted layout with a list, a refresh container and a placeholder text view.
 * inflate builds the view detached, optionally adds it to a parent, and passes the root to bind.
 * bind finds the three children by id, wraps the placeholder TextView in a ViewBinder, and throws
 * with the missing id's resource name on the first absence. swipeRefresh and emptyLayout are
 * second names for refreshLayout and placeholder.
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

/** View binding for layout {@code R.layout.fragment_search}, in the form the view-binding generator writes. */
public final class ContentBinding {
    /**
     * Named rootView here, where the other bindings use root, yet getRoot still returns it.
     */
    public final FrameLayout rootView;

    public final ViewBinder placeholder;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    public final ViewBinder emptyLayout;

    public ContentBinding(FrameLayout rootView, ViewBinder placeholder, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
        this.emptyLayout = (ViewBinder) placeholder;
    }

    public FrameLayout getRoot() {
        return rootView;
    }

    public static ContentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The layout is inflated unattached and added manually when asked. A null parent with
     * attachToParent true throws NullPointerException at addView.
     */
    public static ContentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.placeholder;
            View placeholderView = rootView.findViewById(id);
            if (placeholderView == null) {
                break missingId;
            }
            // The wrapper is built before the list lookups. The cast fails with ClassCastException
            // if the placeholder id is not on a TextView.
            ViewBinder placeholder = new ViewBinder(20, (TextView) placeholderView);

            id = R.id.search_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast throws.
            return new ContentBinding((FrameLayout) rootView, placeholder, recyclerView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
