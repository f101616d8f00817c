/*
 * Wraps the admin gallery layout's views in typed fields. All the inflate overloads funnel into
 * bind. bind looks up each required view by id in a fixed order, then either returns a binding
 * holding all of them or throws, naming the first id it did not find. The root view must be a
 * ScrollView, since bind casts it.
 */
package admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

/** View binding for layout {@code R.layout.activity_admin_gallery}, in the form the view-binding generator writes. */
public final class ActivityMeetingTimeSlotsBinding {
    public final ScrollView root;

    /**
     * Every view field is non-null once construction succeeds, because bind refuses to build the
     * binding otherwise.
     */
    public final MaterialButton buttonCamera;

    public final MaterialButton buttonGallery;

    public final ImageView imageView;

    public final SpinnerEditText spinnerAlbum;

    public final TextInputEditText titleInput;

    public final TextInputEditText descriptionInput;

    public final ImageView previewImage;

    public final MaterialButton sendButton;

    // Callers also reach some of the views above under these names.
    public final MaterialButton primary;

    public final ImageView image;

    public ActivityMeetingTimeSlotsBinding(ScrollView root, MaterialButton buttonCamera, MaterialButton buttonGallery, ImageView imageView, SpinnerEditText spinnerAlbum, TextInputEditText titleInput, TextInputEditText descriptionInput, ImageView previewImage, MaterialButton sendButton) {
        this.root = root;
        this.buttonCamera = buttonCamera;
        this.buttonGallery = buttonGallery;
        this.imageView = imageView;
        this.spinnerAlbum = spinnerAlbum;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.previewImage = previewImage;
        this.sendButton = sendButton;
        // primary and image are the same objects as sendButton and previewImage, so a change made
        // through either name affects the same view.
        this.primary = (MaterialButton) sendButton;
        this.image = (ImageView) previewImage;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static ActivityMeetingTimeSlotsBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout gets no layout parameters from a container and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static ActivityMeetingTimeSlotsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ActivityMeetingTimeSlotsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false, so the parent only supplies layout parameters;
        // attaching is done below by hand. Passing attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_admin_gallery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMeetingTimeSlotsBinding bind(View rootView) {
        int id;
        // Each lookup sets id before searching, so after a break id still holds the first view
        // that was not found.
        missingId: {
            id = R.id.button_camera;
            MaterialButton buttonCamera = rootView.findViewById(id);
            if (buttonCamera == null) {
                break missingId;
            }

            id = R.id.button_gallery;
            MaterialButton buttonGallery = rootView.findViewById(id);
            if (buttonGallery == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.spinner_album;
            SpinnerEditText spinnerAlbum = rootView.findViewById(id);
            if (spinnerAlbum == null) {
                break missingId;
            }

            id = R.id.input_title;
            TextInputEditText titleInput = rootView.findViewById(id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.input_description;
            TextInputEditText descriptionInput = rootView.findViewById(id);
            if (descriptionInput == null) {
                break missingId;
            }

            id = R.id.image_preview;
            ImageView previewImage = rootView.findViewById(id);
            if (previewImage == null) {
                break missingId;
            }

            id = R.id.button_send;
            MaterialButton sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            return new ActivityMeetingTimeSlotsBinding((ScrollView) rootView, buttonCamera, buttonGallery, imageView, spinnerAlbum, titleInput, descriptionInput, previewImage, sendButton);
        }
        // Turns the failing id into its resource name for the message. If the layout lacks
        // button_camera, the first check breaks out and that id's name is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
