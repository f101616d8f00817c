/*
 * Holds typed references to the views of the material list layout, so a caller finds them once and
 * then reads fields instead of searching the view tree again. inflate creates the layout and hands
 * its root to bind. bind looks up each required view by ID and either returns a filled binding or
 * throws, naming the first ID it could not find.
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

/** View binding for layout {@code R.layout.fragment_material_list}, in the form the view-binding generator writes. */
public final class EmptyStateBinding {
    public final FrameLayout root;

    public final ViewBinder emptyState;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefresh;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout refreshLayout;

    public final ViewBinder emptyLayout;

    /**
     * The two alias fields are set to the very same objects as swipeRefresh and emptyState, so a
     * change made through either name shows through the other; the casts change nothing at run
     * time.
     */
    public EmptyStateBinding(FrameLayout root, ViewBinder emptyState, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.emptyState = emptyState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.refreshLayout = (SwipeRefreshLayout) swipeRefresh;
        this.emptyLayout = (ViewBinder) emptyState;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so a non-null parent only supplies layout
     * parameters; the root is added by hand when asked. attachToParent true with a null parent
     * fails at addView.
     */
    public static EmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_material_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * IDs are checked in a fixed order, and id always holds the last one tried, so any break out
     * of the labelled block lands on the error path with the missing ID ready for the message.
     */
    public static EmptyStateBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.empty_view;
            View emptyStateView = rootView.findViewById(id);
            if (emptyStateView == null) {
                break missingId;
            }
            // The found view is cast to TextView and wrapped with the constant 20; a view of
            // another type throws ClassCastException here rather than the missing-view error.
            ViewBinder emptyState = new ViewBinder(20, (TextView) emptyStateView);

            id = R.id.material_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.material_refresh;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // The root itself must be a FrameLayout or this cast throws.
            return new EmptyStateBinding((FrameLayout) rootView, emptyState, recyclerView, swipeRefresh);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its resource name, so
        // a missing material_list gives a message ending in id/material_list.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
