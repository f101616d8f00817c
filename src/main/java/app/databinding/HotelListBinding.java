/*
 * Gives typed access to the hotel list layout: an empty-state view and the hotel RecyclerView
 * under a FrameLayout root. inflate builds the tree and calls bind, which finds each child by id
 * and wraps the empty-state view in its own binding. Any missing child ends binding with an
 * exception naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_hotel_list}, in the form the view-binding generator writes. */
public final class HotelListBinding {
    public final FrameLayout root;

    /**
     * Nested binding for the view found under hotel_list_empty.
     */
    public final ViewEmptyBinding emptyLayout;

    public final RecyclerView hotelList;

    public HotelListBinding(FrameLayout root, ViewEmptyBinding emptyLayout, RecyclerView hotelList) {
        this.root = root;
        this.emptyLayout = emptyLayout;
        this.hotelList = hotelList;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflating with no parent gives the root no layout params from a container.
     */
    public static HotelListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HotelListBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static HotelListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the layout's root comes back. addView attaches it only on
        // request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_hotel_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HotelListBinding bind(View rootView) {
        // id is updated before each lookup, so the error below names the view that failed.
        int id;
        missingId: {
            id = R.id.hotel_list_empty;
            View emptyLayoutView = rootView.findViewById(id);
            if (emptyLayoutView == null) {
                // Leaves the labeled block, skipping the return and reaching the exception.
                break missingId;
            }
            ViewEmptyBinding emptyLayout = ViewEmptyBinding.bind(emptyLayoutView);

            id = R.id.hotel_list;
            RecyclerView hotelList = rootView.findViewById(id);
            if (hotelList == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a FrameLayout.
            return new HotelListBinding((FrameLayout) rootView, emptyLayout, hotelList);
        }
        // getResourceName yields the full name, such as "pl.elnobex.mkonferencja:id/hotel_list".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
