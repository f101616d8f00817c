/*
 * Binds the gallery layout to a message text, a RecyclerView, a SwipeRefreshLayout and an add
 * button. inflate creates the layout and passes its root to bind. bind resolves four IDs in order
 * and builds the binding, or throws naming the first one missing. Unlike several sibling bindings,
 * the message view is kept as a plain TextView, not wrapped.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_gallery}, in the form the view-binding generator writes. */
public final class GalleryBinding {
    public final FrameLayout root;

    /**
     * Holds gallery_message directly as a TextView.
     */
    public final TextView message;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final FloatingActionButton addButton;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * swipeRefresh is the same object as refreshLayout; the cast is a no-op, and both names exist
     * so callers can use either.
     */
    public GalleryBinding(FrameLayout root, TextView message, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, FloatingActionButton addButton) {
        this.root = root;
        this.message = message;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.addButton = addButton;
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static GalleryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The root is inflated unattached so that a non-null parent gives it layout parameters, then
     * added only when attachToParent is true, which needs a non-null parent.
     */
    public static GalleryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run from gallery_message to gallery_add_button, with id always holding the current
     * one, so only the first missing ID reaches the exception.
     */
    public static GalleryBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.gallery_message;
            // Assigning to TextView means a view of another type under gallery_message throws
            // ClassCastException instead.
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.gallery_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.gallery_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.gallery_add_button;
            FloatingActionButton addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws.
            return new GalleryBinding((FrameLayout) rootView, message, recyclerView, refreshLayout, addButton);
        }
        // For example, a missing gallery_refresh gives a message ending in id/gallery_refresh.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
