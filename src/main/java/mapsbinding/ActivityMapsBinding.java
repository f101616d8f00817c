/*
 * Holds typed references to the views of the maps layout, so a screen does not look each one up by
 * id. Every inflate overload inflates the layout without attaching it and then passes the root to
 * bind. bind looks up each required view in a fixed order and builds the binding only when all of
 * them are present. The first id it cannot find is turned into its resource name and reported in a
 * NullPointerException.
 */
package mapsbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_maps}, in the form the view-binding generator writes. */
public final class ActivityMapsBinding {
    public final FrameLayout root;

    public final MaterialCardView card;

    public final TextView title;

    public final TextView address;

    public final MaterialButton navigateButton;

    public ActivityMapsBinding(FrameLayout root, MaterialCardView card, TextView title, TextView address, MaterialButton navigateButton) {
        this.root = root;
        this.card = card;
        this.title = title;
        this.address = address;
        this.navigateButton = navigateButton;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityMapsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMapsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityMapsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // This always inflates with attach set to false and adds the root by hand afterwards, so
        // the returned root is the layout itself and not the parent; parent must be non-null
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_maps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMapsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labelled block with id still holding the missing
        // view's id, so the message after the block names exactly that view.
        missingId: {
            // The map view is only checked for presence; it gets no field, because the activity
            // reaches the map through its fragment.
            id = R.id.map;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.maps_card;
            MaterialCardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.maps_title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.maps_address;
            TextView address = rootView.findViewById(id);
            if (address == null) {
                break missingId;
            }

            id = R.id.maps_navigate_button;
            MaterialButton navigateButton = rootView.findViewById(id);
            if (navigateButton == null) {
                break missingId;
            }

            // The cast expects the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ActivityMapsBinding((FrameLayout) rootView, card, title, address, navigateButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
