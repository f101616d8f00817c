/*
 * Holds the about screen's views (a button, two images and three texts under a LinearLayout root),
 * found by id in an inflated fragment_about layout. The inflate overloads inflate and then call
 * bind. bind either returns a binding with every view present or throws.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_about}, in the form the view-binding generator writes. */
public final class AboutBinding {
    public final LinearLayout root;

    public final MaterialButton actionButton;

    /**
     * Bound from id about_icon.
     */
    public final ImageView linkIcon;

    /**
     * Bound from id close_image.
     */
    public final ImageView flagImage;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView versionText;

    public AboutBinding(LinearLayout root, MaterialButton actionButton, ImageView linkIcon, ImageView flagImage, TextView titleText, TextView subtitleText, TextView versionText) {
        this.root = root;
        this.actionButton = actionButton;
        this.linkIcon = linkIcon;
        this.flagImage = flagImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static AboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Attaching happens through addView after inflating, so the returned binding always wraps the
     * inflated root. A null parent with attachToParent true fails at addView.
     */
    public static AboutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_about, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching, so when a view is absent the break leaves id naming it
     * and the message reports that resource name. Views after it are not searched, and no
     * partially filled binding is ever returned.
     */
    public static AboutBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.about_button;
            MaterialButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.about_icon;
            ImageView linkIcon = rootView.findViewById(id);
            if (linkIcon == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView flagImage = rootView.findViewById(id);
            if (flagImage == null) {
                break missingId;
            }

            id = R.id.about_title;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.about_subtitle;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.about_version;
            TextView versionText = rootView.findViewById(id);
            if (versionText == null) {
                break missingId;
            }

            // The root must itself be a LinearLayout; otherwise this cast throws
            // ClassCastException.
            return new AboutBinding((LinearLayout) rootView, actionButton, linkIcon, flagImage, titleText, subtitleText, versionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
