/*
 * Binds the groups layout to a ViewBinder built from empty_view, a RecyclerView and a
 * SwipeRefreshLayout. inflate creates the layout and passes its root to bind. bind resolves three
 * IDs in order and builds the binding, or throws naming the first missing ID.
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

/** View binding for layout {@code R.layout.fragment_groups}, in the form the view-binding generator writes. */
public final class GroupsBinding {
    public final FrameLayout root;

    /**
     * Built from the empty_view view, not from a title ID; emptyLayout refers to the same object.
     */
    public final ViewBinder title;

    public final RecyclerView list;

    public final SwipeRefreshLayout refresh;

    public final ViewBinder emptyLayout;

    /**
     * emptyLayout is assigned from title, so both fields always refer to one ViewBinder.
     */
    public GroupsBinding(FrameLayout root, ViewBinder title, RecyclerView list, SwipeRefreshLayout refresh) {
        this.root = root;
        this.title = title;
        this.list = list;
        this.refresh = refresh;
        this.emptyLayout = (ViewBinder) title;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static GroupsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * attachToParent true adds the unattached root to parent and needs a non-null parent;
     * otherwise a non-null parent only lends layout parameters.
     */
    public static GroupsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_groups, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id holds the ID being checked, so a break out of the labelled block carries it to the error
     * message.
     */
    public static GroupsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view;
            View titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            // The view must be a TextView or this cast throws; it is wrapped together with the
            // constant 20.
            ViewBinder title = new ViewBinder(20, (TextView) titleView);

            id = R.id.groups_list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.groups_refresh;
            SwipeRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new GroupsBinding((FrameLayout) rootView, title, list, refresh);
        }
        // For example, a missing groups_refresh gives a message ending in id/groups_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
