/*
 * Binds the hotel map screen, whose FrameLayout root holds one required container view. inflate
 * creates the layout unattached, adds it to the parent only when asked, then calls bind. bind
 * looks up the container and throws a NullPointerException naming its id if it is absent.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_hotel_map}, in the form the view-binding generator writes. */
public final class HotelMapBinding {
    public final FrameLayout root;

    public final FrameLayout mapContainer;

    public HotelMapBinding(FrameLayout root, FrameLayout mapContainer) {
        this.root = root;
        this.mapContainer = mapContainer;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static HotelMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HotelMapBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static HotelMapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the layout root rather than parent, which bind casts
        // to FrameLayout.
        View root = inflater.inflate(R.layout.fragment_hotel_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HotelMapBinding bind(View rootView) {
        int id;
        // With a single lookup the labeled block only separates the success return from the
        // missing-view error. A root of any type other than FrameLayout throws ClassCastException
        // at the cast.
        missingId: {
            id = R.id.map_container;
            FrameLayout mapContainer = rootView.findViewById(id);
            if (mapContainer == null) {
                break missingId;
            }

            return new HotelMapBinding((FrameLayout) rootView, mapContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
