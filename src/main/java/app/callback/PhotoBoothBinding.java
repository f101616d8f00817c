/*
 * Binds the photo-booth layout, which holds a preview frame containing an image plus two buttons.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, and passes
 * the root to bind. bind checks the four children in order: container, image, take button, share
 * button. On the first miss it throws NullPointerException with that id's resource name, so no
 * partly built binding is returned.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_photo_booth}, in the form the view-binding generator writes. */
public final class PhotoBoothBinding {
    public final ConstraintLayout root;

    /**
     * Holds the frame with id photo_booth_preview_container.
     */
    public final FrameLayout previewContainer;

    /**
     * Holds the image with id photo_booth_preview.
     */
    public final ImageView previewImage;

    /**
     * Holds the button with id photo_booth_take.
     */
    public final MaterialButton primaryButton;

    /**
     * Holds the button with id photo_booth_share.
     */
    public final MaterialButton secondaryButton;

    public PhotoBoothBinding(ConstraintLayout root, FrameLayout previewContainer, ImageView previewImage, MaterialButton primaryButton, MaterialButton secondaryButton) {
        this.root = root;
        this.previewContainer = previewContainer;
        this.previewImage = previewImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PhotoBoothBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoBoothBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PhotoBoothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false makes inflate return the inflated root, not the parent, and the parent only
        // supplies layout params. attachToParent true adds the root afterwards and then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_photo_booth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoBoothBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so the error below names exactly the child whose
        // findViewById returned null.
        missingId: {
            id = R.id.photo_booth_preview_container;
            FrameLayout previewContainer = rootView.findViewById(id);
            if (previewContainer == null) {
                break missingId;
            }

            id = R.id.photo_booth_preview;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.photo_booth_take;
            MaterialButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.photo_booth_share;
            MaterialButton secondaryButton = rootView.findViewById(id);
            if (secondaryButton == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new PhotoBoothBinding((ConstraintLayout) rootView, previewContainer, previewImage, primaryButton, secondaryButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
