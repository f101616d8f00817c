/*
 * Binds the chat-rooms layout to typed fields: a FrameLayout root holding an empty-state text, a
 * RecyclerView and a SwipeRefreshLayout. The inflate overloads inflate without attaching, add the
 * view to the parent only when asked, and then pass the root to bind. bind looks up each required
 * view by ID in a fixed order. The first ID that finds no view ends the lookup and is named in a
 * NullPointerException, so a binding is built only when all three views exist.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ui2.ViewBinder;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_chat_rooms}, in the form the view-binding generator writes. */
public final class RefreshListBinding {
    public final FrameLayout root;

    /**
     * The empty-state TextView wrapped in a ViewBinder in bind, so callers reach the text through
     * that wrapper rather than as a bare TextView.
     */
    public final ViewBinder emptyView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeContainer;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout refreshLayout;

    public RefreshListBinding(FrameLayout root, ViewBinder emptyView, RecyclerView recyclerView, SwipeRefreshLayout swipeContainer) {
        this.root = root;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.swipeContainer = swipeContainer;
        // refreshLayout is the same object as swipeContainer; the cast changes nothing, so both
        // names always point to one view.
        this.refreshLayout = (SwipeRefreshLayout) swipeContainer;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static RefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RefreshListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so it returns the layout root that bind needs, while
        // parent still supplies layout params; with true it would return the parent instead.
        View root = inflater.inflate(R.layout.fragment_chat_rooms, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here; the one- and two-argument
            // overloads never attach.
            parent.addView(root);
        }
        return bind(root);
    }

    public static RefreshListBinding bind(View rootView) {
        // id holds the ID being looked up, so the code after the labelled block can name whichever
        // one was missing.
        int id;
        missingId: {
            id = R.id.chat_rooms_empty;
            View emptyViewView = rootView.findViewById(id);
            if (emptyViewView == null) {
                break missingId;
            }
            // The found view is cast to TextView here; a view of another type under this ID fails
            // with ClassCastException, not the missing-view error.
            ViewBinder emptyView = new ViewBinder(20, (TextView) emptyViewView);

            id = R.id.chat_rooms_list;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.chat_rooms_refresh;
            SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
            if (swipeContainer == null) {
                break missingId;
            }

            // The root is cast, not looked up, so rootView itself must be a FrameLayout.
            return new RefreshListBinding((FrameLayout) rootView, emptyView, recyclerView, swipeContainer);
        }
        // Reached only by a break; getResourceName turns the numeric ID into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
