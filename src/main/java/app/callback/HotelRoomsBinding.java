/*
 * Binds the hotel rooms list screen: a FrameLayout root holding a header view, an action button, a
 * RecyclerView, a SwipeRefreshLayout and an empty-state text. The inflate overloads end in bind,
 * which looks up views in a fixed order. It throws a NullPointerException naming the first
 * required id it cannot find. Two extra fields expose emptyView and refreshLayout again under
 * other names and hold the same objects.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_hotel_rooms}, in the form the view-binding generator writes. */
public final class HotelRoomsBinding {
    public final FrameLayout root;

    /**
     * Not a view itself: bind wraps the view found under R.id.headerContainer in a new ViewBinder.
     */
    public final ViewBinder binder;

    public final FloatingActionButton fab;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView emptyView;

    // Callers also reach some of the views above under these names.
    public final TextView emptyLayout;

    public final SwipeRefreshLayout swipeRefresh;

    public HotelRoomsBinding(FrameLayout root, ViewBinder binder, FloatingActionButton fab, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, TextView emptyView) {
        this.root = root;
        this.binder = binder;
        this.fab = fab;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.emptyLayout = (TextView) emptyView;
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static HotelRoomsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HotelRoomsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static HotelRoomsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root rather than parent, which bind needs
        // for its FrameLayout cast. With attachToParent true a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_hotel_rooms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HotelRoomsBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.headerContainer;
            View binderView = rootView.findViewById(id);
            if (binderView == null) {
                break missingId;
            }
            // The header view is cast to TextView before wrapping, so a header of any other view
            // type throws ClassCastException here rather than the missing-view error; 20 is passed
            // to ViewBinder as given.
            ViewBinder binder = new ViewBinder(20, (TextView) binderView);

            id = R.id.fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = rootView.findViewById(id);
            if (emptyView == null) {
                break missingId;
            }

            return new HotelRoomsBinding((FrameLayout) rootView, binder, fab, recyclerView, refreshLayout, emptyView);
        }
        // Reached only through a break. The lookups above run in order, so only the first missing
        // id is reported even when several are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
