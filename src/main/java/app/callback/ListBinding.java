/*
 * Binds a list screen whose ConstraintLayout root holds an empty-state text, a ListView and a
 * SwipeRefreshLayout. inflate ends in bind, which wraps the empty-state view in a ViewBinder and
 * then checks for the list and the refresh layout. It throws a NullPointerException naming the
 * first missing id. The extra fields hand out the refresh layout under two more names and the
 * ViewBinder under one more, all pointing at the same objects.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.profile_stream_fragment}, in the form the view-binding generator writes. */
public final class ListBinding {
    public final ConstraintLayout root;

    /**
     * Holds a ViewBinder that bind creates around the R.id.emptyView text, not the view itself.
     */
    public final ViewBinder emptyRef;

    public final ListView listView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final ViewBinder emptyLayout;

    public ListBinding(ConstraintLayout root, ViewBinder emptyRef, ListView listView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.emptyRef = emptyRef;
        this.listView = listView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.refreshLayout = (SwipeRefreshLayout) swipeRefreshLayout;
        this.swipeRefresh = (SwipeRefreshLayout) swipeRefreshLayout;
        this.emptyLayout = (ViewBinder) emptyRef;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root rather than parent, which bind casts
        // to ConstraintLayout; when attachToParent is true, addView needs a non-null parent.
        View root = inflater.inflate(R.layout.profile_stream_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            View emptyRefView = rootView.findViewById(id);
            if (emptyRefView == null) {
                break missingId;
            }
            // A fresh ViewBinder is made on every bind call. The view is cast to TextView first,
            // so any other view type under R.id.emptyView throws ClassCastException.
            ViewBinder emptyRef = new ViewBinder(20, (TextView) emptyRefView);

            id = R.id.list_view;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // Reached only when all three ids were found.
            return new ListBinding((ConstraintLayout) rootView, emptyRef, listView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
