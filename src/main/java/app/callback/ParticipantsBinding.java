/*
 * Binds the participants layout: a ListView, a swipe-to-refresh container and an empty-state
 * TextView wrapped in a ViewBinder. Callers get an instance from inflate or bind. bind resolves
 * the three required children in a fixed order and throws NullPointerException naming the first
 * missing id, so every field of a binding it returns refers to a found view.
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

/** View binding for layout {@code R.layout.fragment_users}, in the form the view-binding generator writes. */
public final class ParticipantsBinding {
    public final FrameLayout root;

    /**
     * ViewBinder built in bind around the TextView with id empty_view; it is not looked up
     * directly.
     */
    public final ViewBinder emptyView;

    /**
     * Holds the view with id list_view.
     */
    public final ListView listView;

    /**
     * Holds the view with id refreshLayout.
     */
    public final SwipeRefreshLayout refreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * The same ViewBinder instance as emptyView.
     */
    public final ViewBinder emptyLayout;

    public ParticipantsBinding(FrameLayout root, ViewBinder emptyView, ListView listView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyView = emptyView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
        // These aliases reference the same objects as refreshLayout and emptyView, so a change
        // made through either name affects one view; the casts leave the type unchanged.
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
        this.emptyLayout = (ViewBinder) emptyView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ParticipantsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ParticipantsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ParticipantsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the inflated root rather than the parent, and addView
        // attaches it only on request; attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_users, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ParticipantsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view;
            View emptyViewView = rootView.findViewById(id);
            if (emptyViewView == null) {
                break missingId;
            }
            // Passes the constant 20 to ViewBinder as is; the cast throws ClassCastException if
            // empty_view is not a TextView.
            ViewBinder emptyView = new ViewBinder(20, (TextView) emptyViewView);

            id = R.id.list_view;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rootView must be a FrameLayout for this cast to succeed.
            return new ParticipantsBinding((FrameLayout) rootView, emptyView, listView, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
