/*
 * Turns one inflated layout into a holder of typed view references. inflate builds the view tree
 * detached, optionally adds it to the given parent, then passes the root to bind. bind looks up
 * six required child views by id and throws as soon as one is absent. All fields are final and set
 * once in the constructor; two of them are second names for views already held.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_notifications}, in the form the view-binding generator writes. */
public final class CategoryListBinding {
    public final ConstraintLayout root;

    public final MaterialButton actionButton;

    public final FloatingActionButton fab;

    public final FrameLayout contentFrame;

    public final RecyclerView recycler;

    public final SwipeRefreshLayout swipeRefresh;

    public final TextView title;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Holds the same TextView object as title, not a second view, so text or visibility set
     * through either name changes one widget.
     */
    public final TextView emptyView;

    public CategoryListBinding(ConstraintLayout root, MaterialButton actionButton, FloatingActionButton fab, FrameLayout contentFrame, RecyclerView recycler, SwipeRefreshLayout swipeRefresh, TextView title) {
        this.root = root;
        this.actionButton = actionButton;
        this.fab = fab;
        this.contentFrame = contentFrame;
        this.recycler = recycler;
        this.swipeRefresh = swipeRefresh;
        this.title = title;
        // Both casts are to the field's own type, so refreshLayout is the very object in
        // swipeRefresh.
        this.refreshLayout = (SwipeRefreshLayout) swipeRefresh;
        this.emptyView = (TextView) title;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CategoryListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflation always passes false for attaching, so the parent only supplies layout params, and
     * the view is added by hand afterwards. bind therefore always receives the layout's own root.
     * If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
     */
    public static CategoryListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ids are tried in a fixed order inside a labelled block, and id always holds the one being
     * checked. For example, if notifications_fab is absent, the button lookup passes, id becomes
     * R.id.notifications_fab, and the break skips the return. The message then names that id.
     */
    public static CategoryListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_mark_read;
            MaterialButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.notifications_fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout contentFrame = rootView.findViewById(id);
            if (contentFrame == null) {
                break missingId;
            }

            id = R.id.notifications_list;
            RecyclerView recycler = rootView.findViewById(id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.notifications_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.notifications_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout; any other type
            // throws ClassCastException instead of the missing-view exception.
            return new CategoryListBinding((ConstraintLayout) rootView, actionButton, fab, contentFrame, recycler, swipeRefresh, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
