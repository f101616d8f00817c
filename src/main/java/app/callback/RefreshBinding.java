/*
 * Binds the feed layout under a RelativeLayout root. bind collects an empty-state ViewBinder, a
 * floating action button, a RecyclerView, a Spinner, a LinearLayout and a SwipeRefreshLayout. It
 * throws a NullPointerException naming the first ID that is absent. The constructor sets
 * refreshLayout and swipeRefreshLayout to the same refresh object and emptyLayout to title, so
 * three alias fields share two views.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_rss_feed}, in the form the view-binding generator writes. */
public final class RefreshBinding {
    public final RelativeLayout root;

    /**
     * title holds the ViewBinder built from R.id.empty_view, and emptyLayout refers to the same
     * object.
     */
    public final ViewBinder title;

    public final FloatingActionButton fab;

    public final RecyclerView list;

    /**
     * spinner is declared as the platform Spinner, so any Spinner subclass under R.id.spinner
     * binds here.
     */
    public final Spinner spinner;

    public final LinearLayout spinnerLayout;

    public final SwipeRefreshLayout refresh;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout refreshLayout;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final ViewBinder emptyLayout;

    public RefreshBinding(RelativeLayout root, ViewBinder title, FloatingActionButton fab, RecyclerView list, Spinner spinner, LinearLayout spinnerLayout, SwipeRefreshLayout refresh) {
        this.root = root;
        this.title = title;
        this.fab = fab;
        this.list = list;
        this.spinner = spinner;
        this.spinnerLayout = spinnerLayout;
        this.refresh = refresh;
        // Both refresh aliases take the same argument, so refresh, refreshLayout and
        // swipeRefreshLayout are one SwipeRefreshLayout under three names.
        this.refreshLayout = (SwipeRefreshLayout) refresh;
        this.swipeRefreshLayout = (SwipeRefreshLayout) refresh;
        this.emptyLayout = (ViewBinder) title;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static RefreshBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the root itself. attachToParent true adds it through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_rss_feed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshBinding bind(View rootView) {
        int id;
        // Each step assigns id before its lookup. A failed lookup breaks to the reporting code
        // with id naming that view.
        missingId: {
            id = R.id.empty_view;
            View titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }
            // The empty view is cast to TextView and wrapped before the other lookups, so a
            // non-TextView there throws ClassCastException first.
            ViewBinder title = new ViewBinder(20, (TextView) titleView);

            id = R.id.rss_fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.rss_list;
            RecyclerView list = rootView.findViewById(id);
            if (list == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = rootView.findViewById(id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spinner_layout;
            LinearLayout spinnerLayout = rootView.findViewById(id);
            if (spinnerLayout == null) {
                break missingId;
            }

            id = R.id.rss_refresh;
            SwipeRefreshLayout refresh = rootView.findViewById(id);
            if (refresh == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so bind only accepts a tree with that root type.
            return new RefreshBinding((RelativeLayout) rootView, title, fab, list, spinner, spinnerLayout, refresh);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
