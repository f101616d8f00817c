/*
 * Binds the ranking layout, whose root is a ConstraintLayout. bind checks five IDs in order: it
 * wraps the empty view in a ViewBinder and keeps the list, the spinner and the refresh layout. It
 * throws a NullPointerException naming the first ID it cannot find. The noDataCard view must exist
 * for binding to succeed but is not kept in any field. swipeRefresh and emptyLayout are second
 * names for refreshLayout and emptyView.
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

/** View binding for layout {@code R.layout.fragment_ranking}, in the form the view-binding generator writes. */
public final class RankingBinding {
    public final ConstraintLayout root;

    public final ViewBinder emptyView;

    public final ListView listView;

    public final AppCompatSpinner spinner;

    public final SwipeRefreshLayout refreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    public final ViewBinder emptyLayout;

    /**
     * swipeRefresh and emptyLayout are assigned from the refreshLayout and emptyView arguments, so
     * each pair refers to one object.
     */
    public RankingBinding(ConstraintLayout root, ViewBinder emptyView, ListView listView, AppCompatSpinner spinner, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.emptyView = emptyView;
        this.listView = listView;
        this.spinner = spinner;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
        this.emptyLayout = (ViewBinder) emptyView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static RankingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RankingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RankingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached with parent used only for layout params, so
        // attachToParent true requires a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.fragment_ranking, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RankingBinding bind(View rootView) {
        int id;
        // id is updated before every lookup, and a break leaves it holding the first ID that
        // returned null.
        missingId: {
            id = R.id.empty_view;
            View emptyViewView = rootView.findViewById(id);
            if (emptyViewView == null) {
                break missingId;
            }
            // The found view must be a TextView or the cast throws ClassCastException. The
            // ViewBinder is built before the remaining lookups, so a later missing ID discards it.
            ViewBinder emptyView = new ViewBinder(20, (TextView) emptyViewView);

            // Most IDs in this layout are camelCase, while the empty view uses empty_view.
            // Renaming any of them in the XML requires changing the matching constant here.
            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            // noDataCard is only checked for presence and its view is not assigned. A layout
            // without it still fails binding, with noDataCard named in the message.
            id = R.id.noDataCard;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.spinner;
            AppCompatSpinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind rejects a tree whose root has another
            // type.
            return new RankingBinding((ConstraintLayout) rootView, emptyView, listView, spinner, refreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
