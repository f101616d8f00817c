/*
 * Inflates or wraps the static page layout and keeps typed references to its root FrameLayout and
 * seven required child views. Both inflate overloads lead to bind, which looks each id up in a
 * fixed order and throws a NullPointerException naming the first one absent. Several fields have
 * names that differ from their ids, so the pairing is set only in bind.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_static_page}, in the form the view-binding generator writes. */
public final class StaticPageBinding {
    public final FrameLayout root;

    public final SwipeRefreshLayout swipeRefresh;

    public final ImageButton closeButton;

    public final ImageView image;

    public final TextView title;

    /**
     * Filled from R.id.description, not from an id named content.
     */
    public final TextView content;

    public final MaterialButton linkButton;

    /**
     * Filled from R.id.content_frame.
     */
    public final FrameLayout listContainer;

    public StaticPageBinding(FrameLayout root, SwipeRefreshLayout swipeRefresh, ImageButton closeButton, ImageView image, TextView title, TextView content, MaterialButton linkButton, FrameLayout listContainer) {
        this.root = root;
        this.swipeRefresh = swipeRefresh;
        this.closeButton = closeButton;
        this.image = image;
        this.title = title;
        this.content = content;
        this.linkButton = linkButton;
        this.listContainer = listContainer;
    }

    public FrameLayout getRoot() {
        return root;
    }

    /**
     * There is no overload without a parent; this one never attaches the view.
     */
    public static StaticPageBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static StaticPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout parameters; when attachToParent is true the view is
        // added afterwards.
        View root = inflater.inflate(R.layout.fragment_static_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static StaticPageBinding bind(View rootView) {
        int id;
        // Lookup order is swipe_container, button_close, image, title, description, button_link,
        // content_frame. When several are missing, only the first in this order is reported,
        // because id keeps its value at the break.
        missingId: {
            id = R.id.swipe_container;
            SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
            if (swipeRefresh == null) {
                break missingId;
            }

            id = R.id.button_close;
            ImageButton closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.description;
            TextView content = rootView.findViewById(id);
            if (content == null) {
                break missingId;
            }

            id = R.id.button_link;
            MaterialButton linkButton = rootView.findViewById(id);
            if (linkButton == null) {
                break missingId;
            }

            id = R.id.content_frame;
            FrameLayout listContainer = rootView.findViewById(id);
            if (listContainer == null) {
                break missingId;
            }

            // rootView must be a FrameLayout, or this cast throws ClassCastException.
            return new StaticPageBinding((FrameLayout) rootView, swipeRefresh, closeButton, image, title, content, linkButton, listContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
