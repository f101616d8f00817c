/*
 * Binds the group list layout to an empty-state ViewBinder, a ListView, a spinner and a
 * SwipeRefreshLayout. inflate creates the layout and passes its root to bind. bind checks five IDs
 * in order, one of them only for presence, and builds the binding or throws naming the first ID
 * missing. Alias fields expose the refresh layout and the empty state under a second name each.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_group_list}, in the form the view-binding generator writes. */
public final class GroupListBinding {
    public final ConstraintLayout root;

    public final ViewBinder emptyState;

    public final ListView listView;

    /**
     * Holds the spinner found inside the layout; the group_spinner_card around it is required but
     * not kept.
     */
    public final AppCompatSpinner spinner;

    public final SwipeRefreshLayout refreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    public final ViewBinder emptyLayout;

    /**
     * swipeRefresh and emptyLayout are set to the same objects as refreshLayout and emptyState;
     * the casts change nothing at run time.
     */
    public GroupListBinding(ConstraintLayout root, ViewBinder emptyState, ListView listView, AppCompatSpinner spinner, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyState = emptyState;
        this.listView = listView;
        this.spinner = spinner;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
        this.emptyLayout = (ViewBinder) emptyState;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static GroupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GroupListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * A non-null parent supplies layout parameters without attaching; attachToParent true adds the
     * root by hand and fails at addView when parent is null.
     */
    public static GroupListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The order runs empty_view, list_view, group_spinner_card, spinner, list_refresh, and id
     * always holds the check in progress, so the first missing one is the one reported.
     */
    public static GroupListBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view;
            View emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }
            // The empty view must be a TextView or this cast throws; it is wrapped together with
            // the constant 20.
            ViewBinder emptyState = new ViewBinder(20, (TextView) emptyStateView);

            id = R.id.list_view;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // group_spinner_card has no field; this check only makes its absence an error.
            id = R.id.group_spinner_card;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.spinner;
            AppCompatSpinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.list_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws.
            return new GroupListBinding((ConstraintLayout) rootView, emptyState, listView, spinner, refreshLayout);
        }
        // For example, with the card present but spinner missing, id equals R.id.spinner and the
        // message ends in id/spinner.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
