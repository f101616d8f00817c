/*
 * Binds a layout with a list, a pull-to-refresh container and a text view used through a wrapper.
 * inflate builds the tree detached, optionally adds it to a parent, and passes the root to bind.
 * bind resolves three ids in order, wraps the TextView in a ViewBinder, and throws naming the
 * first absent id. The refresh container and the wrapper are each also exposed under alias fields
 * holding the same objects.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.profile_stream_layout}, in the form the view-binding generator writes. */
public final class ContactsBinding {
    public final RelativeLayout root;

    /**
     * The ViewBinder built in bind around the view with id emptyView. The field named emptyView
     * below holds this same wrapper, not that TextView.
     */
    public final ViewBinder emptyRef;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public final ViewBinder emptyView;

    public ContactsBinding(RelativeLayout root, ViewBinder emptyRef, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.root = root;
        this.emptyRef = emptyRef;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.refreshLayout = (SwipeRefreshLayout) swipeRefreshLayout;
        this.swipeRefresh = (SwipeRefreshLayout) swipeRefreshLayout;
        this.emptyView = (ViewBinder) emptyRef;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static ContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ContactsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ContactsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.profile_stream_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The wrapper is created right after the first lookup succeeds. If contacts_list is then
     * missing, id already holds R.id.contacts_list, the break skips the return, and the exception
     * names that id.
     */
    public static ContactsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.emptyView;
            View emptyRefView = rootView.findViewById(id);
            if (emptyRefView == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the emptyView id belongs to a view that is not
            // a TextView.
            ViewBinder emptyRef = new ViewBinder(20, (TextView) emptyRefView);

            id = R.id.contacts_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.contacts_refresh;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or the cast throws.
            return new ContactsBinding((RelativeLayout) rootView, emptyRef, recyclerView, swipeRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
