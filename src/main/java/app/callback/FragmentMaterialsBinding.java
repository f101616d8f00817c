/*
 * Binds the materials screen layout to typed fields: a placeholder wrapped in a ViewBinder, a
 * floating action button, a RecyclerView and a SwipeRefreshLayout. inflate creates the layout and
 * passes its root to bind. bind looks up the four required IDs in order and builds the binding, or
 * throws naming the first one missing. Two alias fields let callers reach the refresh layout and
 * the placeholder under the names other bindings use.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_materials}, in the form the view-binding generator writes. */
public final class FragmentMaterialsBinding {
    public final RelativeLayout root;

    /**
     * Built by bind from the placeholder view rather than found directly.
     */
    public final ViewBinder placeholder;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    public final ViewBinder emptyLayout;

    /**
     * swipeRefresh and emptyLayout end up as the same objects as refreshLayout and placeholder;
     * the casts do nothing at run time, so both names always refer to one view each.
     */
    public FragmentMaterialsBinding(RelativeLayout root, ViewBinder placeholder, FloatingActionButton fab, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.root = root;
        this.placeholder = placeholder;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
        this.emptyLayout = (ViewBinder) placeholder;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static FragmentMaterialsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMaterialsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The root is inflated unattached so that a non-null parent only provides layout parameters,
     * then added when attachToParent is true; that case needs a non-null parent or addView fails.
     */
    public static FragmentMaterialsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_materials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the ID currently being checked, so breaking out of the labelled block on a null
     * lookup leaves the missing view's ID for the error message.
     */
    public static FragmentMaterialsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.placeholder;
            View placeholderView = rootView.findViewById(id);
            if (placeholderView == null) {
                break missingId;
            }
            // The placeholder must be a TextView or this cast throws ClassCastException; it is
            // wrapped together with the constant 20.
            ViewBinder placeholder = new ViewBinder(20, (TextView) placeholderView);

            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            // The root must be a RelativeLayout or this cast throws.
            return new FragmentMaterialsBinding((RelativeLayout) rootView, placeholder, fab, recyclerView, refreshLayout);
        }
        // Only a break reaches here; the resource name of the missing ID, for example one ending
        // in id/refresh_layout, is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
