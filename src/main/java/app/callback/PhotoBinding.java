/*
 * Binds the single-photo screen: a zoomable image, a circular progress indicator, a button and a
 * message TextView wrapped in a ViewBinder. bind looks up four required children in order: button,
 * message, image, progress. It stops at the first one missing and throws NullPointerException
 * naming that id. The constructor then exposes some views under extra alias fields that refer to
 * the same instances.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.ui2.ViewBinder;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.ZoomageView;

/** View binding for layout {@code R.layout.fragment_photo}, in the form the view-binding generator writes. */
public final class PhotoBinding {
    public final ConstraintLayout root;

    /**
     * Holds the button with id button_second.
     */
    public final MaterialButton button;

    /**
     * ViewBinder around the TextView with id empty_view.
     */
    public final ViewBinder message;

    /**
     * Holds the view with id photo_view.
     */
    public final ZoomageView zoomageView;

    /**
     * Holds the indicator with id circular_progress.
     */
    public final CircularProgressIndicator progressIndicator;

    // Callers also reach some of the views above under these names.
    public final CircularProgressIndicator progressView;

    /**
     * Same ZoomageView as zoomageView.
     */
    public final ZoomageView photo;

    /**
     * Same indicator as progressIndicator and progressView.
     */
    public final CircularProgressIndicator progress;

    /**
     * Same ConstraintLayout as root.
     */
    public final ConstraintLayout container;

    public PhotoBinding(ConstraintLayout root, MaterialButton button, ViewBinder message, ZoomageView zoomageView, CircularProgressIndicator progressIndicator) {
        this.root = root;
        this.button = button;
        this.message = message;
        this.zoomageView = zoomageView;
        this.progressIndicator = progressIndicator;
        this.progressView = (CircularProgressIndicator) progressIndicator;
        this.photo = (ZoomageView) zoomageView;
        this.progress = (CircularProgressIndicator) progressIndicator;
        this.container = (ConstraintLayout) root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static PhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PhotoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root; attaching, when requested, is done by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhotoBinding bind(View rootView) {
        int id;
        // Before each findViewById call, id is updated so that a break leaves it holding the id
        // that failed. If empty_view and photo_view are both absent, only empty_view is reported.
        missingId: {
            id = R.id.button_second;
            MaterialButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.empty_view;
            View messageView = rootView.findViewById(id);
            if (messageView == null) {
                break missingId;
            }
            // The constant 20 goes to ViewBinder unchanged; the cast throws ClassCastException if
            // empty_view is not a TextView.
            ViewBinder message = new ViewBinder(20, (TextView) messageView);

            id = R.id.photo_view;
            ZoomageView zoomageView = rootView.findViewById(id);
            if (zoomageView == null) {
                break missingId;
            }

            id = R.id.circular_progress;
            CircularProgressIndicator progressIndicator = rootView.findViewById(id);
            if (progressIndicator == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new PhotoBinding((ConstraintLayout) rootView, button, message, zoomageView, progressIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
