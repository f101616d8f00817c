/*
 * Inflates or wraps the partner_filter layout and holds its root FrameLayout, a ListView, a
 * SwipeRefreshLayout and a ViewBinder wrapped round its empty-state TextView. bind checks three
 * ids in a fixed order and stops at the first one absent, naming that id's resource in a
 * NullPointerException. The inflate overloads differ only in the parent they pass and whether the
 * view is added to it.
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

/** View binding for layout {@code R.layout.partner_filter}, in the form the view-binding generator writes. */
public final class SearchListBinding {
    public final FrameLayout root;

    public final ViewBinder empty;

    public final ListView list;

    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Same object as empty under a second name; the cast in the constructor changes nothing.
     */
    public final ViewBinder emptyLayout;

    public SearchListBinding(FrameLayout root, ViewBinder empty, ListView list, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.empty = empty;
        this.list = list;
        this.swipeRefresh = swipeRefresh;
        this.emptyLayout = (ViewBinder) empty;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static SearchListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static SearchListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.partner_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SearchListBinding bind(View rootView) {
        int id;
        // Each lookup sets id before checking, so after a break id names the view that was
        // missing.
        missingId: {
            id = R.id.emptyView;
            View emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }
            // The ViewBinder is built as soon as the empty view is found, and it is dropped with
            // the exception if a later id is missing. The cast needs emptyView to be a TextView.
            ViewBinder empty = new ViewBinder(20, (TextView) emptyView);

            id = R.id.partner_list;
            ListView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.partner_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            return new SearchListBinding((FrameLayout) rootView, empty, list, swipeRefresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
