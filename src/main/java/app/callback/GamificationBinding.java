/*
 * Binds the gamification layout to an empty-state ViewBinder, a ListView and a SwipeRefreshLayout.
 * inflate creates the layout and passes its root to bind. bind resolves three IDs in order and
 * builds the binding, or throws naming the first one missing.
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

/** View binding for layout {@code R.layout.fragment_gamification}, in the form the view-binding generator writes. */
public final class GamificationBinding {
    public final FrameLayout root;

    /**
     * Built by bind from the gamification_empty view, not found directly.
     */
    public final ViewBinder emptyState;

    public final ListView listView;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * Fields are stored as given with no aliases; only bind checks that none is null.
     */
    public GamificationBinding(FrameLayout root, ViewBinder emptyState, ListView listView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyState = emptyState;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static GamificationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GamificationBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * A non-null parent lends layout parameters to the unattached root, and attachToParent true
     * then adds it by hand, which requires a non-null parent.
     */
    public static GamificationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gamification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so breaking out of the labelled block leaves the ID of the
     * view that was not found.
     */
    public static GamificationBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.gamification_empty;
            View emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }
            // The empty-state view must be a TextView or this cast throws; it is wrapped together
            // with the constant 20.
            ViewBinder emptyState = new ViewBinder(20, (TextView) emptyStateView);

            id = R.id.gamification_list;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.gamification_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new GamificationBinding((FrameLayout) rootView, emptyState, listView, refreshLayout);
        }
        // For example, a missing gamification_list gives a message ending in id/gamification_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
