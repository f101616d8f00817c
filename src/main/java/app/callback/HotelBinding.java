/*
 * Holds direct references to the views of the hotel details screen so callers skip repeated
 * lookups. Each inflate overload ends in the three-argument form, which inflates the layout and
 * hands its root to bind. bind finds each required child by id and stops at the first one that is
 * absent, throwing a NullPointerException that names it. When all are found it builds the binding,
 * whose fields are fixed from then on; two extra fields point at the same image and title views.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_hotel}, in the form the view-binding generator writes. */
public final class HotelBinding {
    /**
     * The inflated layout's top view; bind casts the root to ScrollView, so a layout whose root is
     * another type fails there with ClassCastException.
     */
    public final ScrollView root;

    public final ImageView image;

    public final TextView nameText;

    public final TextView addressText;

    public final TextView offerText;

    public final TextView descriptionText;

    public final MaterialButton mapButton;

    // Callers also reach some of the views above under these names.
    public final ImageView imageView;

    public final TextView titleText;

    public HotelBinding(ScrollView root, ImageView image, TextView nameText, TextView addressText, TextView offerText, TextView descriptionText, MaterialButton mapButton) {
        this.root = root;
        this.image = image;
        this.nameText = nameText;
        this.addressText = addressText;
        this.offerText = offerText;
        this.descriptionText = descriptionText;
        this.mapButton = mapButton;
        // These are the same objects as image and nameText, not copies, so a change made through
        // either name shows through the other.
        this.imageView = (ImageView) image;
        this.titleText = (TextView) nameText;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static HotelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HotelBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static HotelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater still uses parent for layout parameters but returns the
        // layout root itself rather than parent, which bind needs for its ScrollView cast. With
        // attachToParent true a null parent makes addView throw.
        View root = inflater.inflate(R.layout.fragment_hotel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HotelBinding bind(View rootView) {
        int id;
        // Each step stores the id before searching, so when a lookup returns null and breaks out
        // of this block, id still holds the missing view's id for the message below.
        missingId: {
            id = R.id.hotel_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.hotel_title;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.hotel_address;
            TextView addressText = rootView.findViewById(id);
            if (addressText == null) {
                break missingId;
            }

            id = R.id.hotel_offer;
            TextView offerText = rootView.findViewById(id);
            if (offerText == null) {
                break missingId;
            }

            id = R.id.hotel_description;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.hotel_map_button;
            MaterialButton mapButton = rootView.findViewById(id);
            if (mapButton == null) {
                break missingId;
            }

            return new HotelBinding((ScrollView) rootView, image, nameText, addressText, offerText, descriptionText, mapButton);
        }
        // getResourceName turns the numeric id into its resource name, so the error names the
        // absent view instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
