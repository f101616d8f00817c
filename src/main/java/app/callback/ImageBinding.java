/*
 * Binds the single-image screen: a FrameLayout root holding one ZoomageView. inflate creates the
 * layout unattached, adds it to the parent only when asked, then calls bind. bind fails with a
 * NullPointerException naming R.id.image_zoom if that view is missing.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.ZoomageView;

/** View binding for layout {@code R.layout.fragment_image}, in the form the view-binding generator writes. */
public final class ImageBinding {
    public final FrameLayout root;

    public final ZoomageView imageView;

    public ImageBinding(FrameLayout root, ZoomageView imageView) {
        this.root = root;
        this.imageView = imageView;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ImageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_image, parent, false);
        // With attachToParent true, parent must be non-null or addView throws; attach false above
        // keeps the returned view the layout root.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ImageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_zoom;
            // The found view is assigned straight to ZoomageView, so a view with this id of
            // another class fails with ClassCastException, not with the missing-view error below.
            ZoomageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            return new ImageBinding((FrameLayout) rootView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
