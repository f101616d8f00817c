/*
 * Binds the meeting-preview screen. Under a ScrollView root it holds a card, two shapeable images,
 * a logo, five text views and three buttons. bind looks up these twelve children in a fixed order
 * and keeps each in a field of its own, with no aliases. Each inflate overload inflates the layout
 * unattached, adds it to the parent only if asked, and delegates to bind. A missing child stops
 * the lookup and throws NullPointerException that names its resource id.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_meeting_preview}, in the form the view-binding generator writes. */
public final class PreviewBinding {
    public final ScrollView root;

    /**
     * Holds the card with id preview_card.
     */
    public final MaterialCardView cardView;

    /**
     * Holds the image with id preview_avatar.
     */
    public final ShapeableImageView avatar;

    /**
     * Holds the image with id preview_photo; it has the same type as avatar, so mixing them up
     * compiles silently.
     */
    public final ShapeableImageView photo;

    /**
     * Holds the image with id preview_logo.
     */
    public final ImageView logoView;

    /**
     * Holds the text with id preview_name.
     */
    public final TextView nameView;

    /**
     * Holds the text with id preview_place.
     */
    public final TextView placeView;

    /**
     * Holds the text with id preview_date.
     */
    public final TextView dateView;

    /**
     * Holds the text with id preview_note.
     */
    public final TextView noteView;

    /**
     * Holds the text with id preview_status.
     */
    public final TextView statusView;

    /**
     * Holds the button with id preview_primary_button.
     */
    public final MaterialButton primaryButton;

    /**
     * Holds the button with id preview_secondary_button.
     */
    public final MaterialButton secondaryButton;

    /**
     * Holds the button with id preview_tertiary_button.
     */
    public final MaterialButton tertiaryButton;

    public PreviewBinding(ScrollView root, MaterialCardView cardView, ShapeableImageView avatar, ShapeableImageView photo, ImageView logoView, TextView nameView, TextView placeView, TextView dateView, TextView noteView, TextView statusView, MaterialButton primaryButton, MaterialButton secondaryButton, MaterialButton tertiaryButton) {
        this.root = root;
        this.cardView = cardView;
        this.avatar = avatar;
        this.photo = photo;
        this.logoView = logoView;
        this.nameView = nameView;
        this.placeView = placeView;
        this.dateView = dateView;
        this.noteView = noteView;
        this.statusView = statusView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static PreviewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PreviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the ScrollView root rather than the parent; attachToParent
        // true then calls addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_meeting_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PreviewBinding bind(View rootView) {
        int id;
        // id is set before every lookup, so a break carries out the first id that failed. The
        // order of the checks decides which id is reported when several are missing.
        missingId: {
            id = R.id.preview_card;
            MaterialCardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.preview_avatar;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.preview_photo;
            ShapeableImageView photo = rootView.findViewById(id);
            if (photo == null) {
                break missingId;
            }

            id = R.id.preview_logo;
            ImageView logoView = rootView.findViewById(id);
            if (logoView == null) {
                break missingId;
            }

            id = R.id.preview_name;
            TextView nameView = rootView.findViewById(id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.preview_place;
            TextView placeView = rootView.findViewById(id);
            if (placeView == null) {
                break missingId;
            }

            id = R.id.preview_date;
            TextView dateView = rootView.findViewById(id);
            if (dateView == null) {
                break missingId;
            }

            id = R.id.preview_note;
            TextView noteView = rootView.findViewById(id);
            if (noteView == null) {
                break missingId;
            }

            id = R.id.preview_status;
            TextView statusView = rootView.findViewById(id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.preview_primary_button;
            MaterialButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.preview_secondary_button;
            MaterialButton secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.preview_tertiary_button;
            MaterialButton tertiaryButton = rootView.findViewById(id);
            if (tertiaryButton == null) {
                break missingId;
            }

            // rootView must be a ScrollView, or this cast throws ClassCastException before any
            // binding is created.
            return new PreviewBinding((ScrollView) rootView, cardView, avatar, photo, logoView, nameView, placeView, dateView, noteView, statusView, primaryButton, secondaryButton, tertiaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
