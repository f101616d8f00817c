/*
 * Binds the activity detail screen. bind looks up each required id under a ScrollView root, throws
 * a NullPointerException naming the first missing one, and otherwise fills the fields. The
 * constructor then copies several views into second fields, so the same view is reachable under a
 * generic name and a screen-specific one. The three inflate overloads inflate
 * activity_activity_detail and delegate to bind.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_activity_detail}, in the form the view-binding generator writes. */
public final class ActivityDetailBinding {
    public final ScrollView root;

    /**
     * View with id activity_action_button; the same object as actionButton.
     */
    public final Button button;

    /**
     * activity_fab; also exposed as actionLoader.
     */
    public final FloatingActionButton floatingButton;

    /**
     * activity_fab_frame, the frame around the floating button.
     */
    public final FrameLayout floatingButtonLayout;

    /**
     * activity_share_button.
     */
    public final AppCompatImageButton imageButton;

    /**
     * activity_image; also exposed as ticketIcon.
     */
    public final ImageView image;

    /**
     * activity_start_row; it has no second name.
     */
    public final LinearLayout firstLayout;

    /**
     * activity_end_row; also exposed as tagsContainer.
     */
    public final LinearLayout secondLayout;

    /**
     * activity_ticket_row; also exposed as tagsSection.
     */
    public final LinearLayout thirdLayout;

    /**
     * activity_category; also exposed as categoryView.
     */
    public final TextView firstText;

    /**
     * activity_link; also exposed as tagsHint.
     */
    public final TextView linkText;

    /**
     * activity_end_date; also exposed as endDateView.
     */
    public final TextView secondIconText;

    /**
     * activity_description; also exposed as descriptionView.
     */
    public final TextView fourthText;

    /**
     * activity_start_date; also exposed as startDateView.
     */
    public final TextView iconText;

    /**
     * activity_status; also exposed as statusView.
     */
    public final TextView sixthText;

    /**
     * activity_ticket_info; also exposed as ticketInfo.
     */
    public final TextView seventhText;

    /**
     * activity_title; also exposed as titleView.
     */
    public final TextView eighthText;

    // Callers also reach some of the views above under these names.
    public final Button actionButton;

    public final TextView categoryView;

    public final TextView descriptionView;

    public final TextView endDateView;

    public final TextView startDateView;

    public final TextView statusView;

    public final ImageView ticketIcon;

    public final TextView ticketInfo;

    public final TextView titleView;

    public final LinearLayout tagsSection;

    public final FloatingActionButton actionLoader;

    public final LinearLayout tagsContainer;

    public final TextView tagsHint;

    /**
     * Takes only the stored views and assigns the aliases from them. Each pair therefore holds one
     * object, and changing the view through either name changes the same widget.
     */
    public ActivityDetailBinding(ScrollView root, Button button, FloatingActionButton floatingButton, FrameLayout floatingButtonLayout, AppCompatImageButton imageButton, ImageView image, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout, TextView firstText, TextView linkText, TextView secondIconText, TextView fourthText, TextView iconText, TextView sixthText, TextView seventhText, TextView eighthText) {
        this.root = root;
        this.button = button;
        this.floatingButton = floatingButton;
        this.floatingButtonLayout = floatingButtonLayout;
        this.imageButton = imageButton;
        this.image = image;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstText = firstText;
        this.linkText = linkText;
        this.secondIconText = secondIconText;
        this.fourthText = fourthText;
        this.iconText = iconText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.actionButton = (Button) button;
        this.categoryView = (TextView) firstText;
        this.descriptionView = (TextView) fourthText;
        this.endDateView = (TextView) secondIconText;
        this.startDateView = (TextView) iconText;
        this.statusView = (TextView) sixthText;
        this.ticketIcon = (ImageView) image;
        this.ticketInfo = (TextView) seventhText;
        this.titleView = (TextView) eighthText;
        this.tagsSection = (LinearLayout) thirdLayout;
        this.actionLoader = floatingButton;
        this.tagsContainer = secondLayout;
        this.tagsHint = linkText;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates unattached and adds the root to parent by hand, so bind always receives the
     * inflated ScrollView. parent must be non-null when attachToParent is true.
     */
    public static ActivityDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_activity_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order below and stop at the first miss, whose id is then turned into its
     * resource name for the exception.
     */
    public static ActivityDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.activity_action_button;
            Button button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            // activity_image_frame only has to exist and is not stored. The same holds for
            // activity_header_frame, activity_ticket_label and activity_loader_row, so a layout
            // without any of them makes bind throw.
            id = R.id.activity_image_frame;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.activity_fab;
            FloatingActionButton floatingButton = rootView.findViewById(id);
            if (floatingButton == null) {
                break missingId;
            }

            id = R.id.activity_fab_frame;
            FrameLayout floatingButtonLayout = rootView.findViewById(id);
            if (floatingButtonLayout == null) {
                break missingId;
            }

            id = R.id.activity_header_frame;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.activity_share_button;
            AppCompatImageButton imageButton = rootView.findViewById(id);
            if (imageButton == null) {
                break missingId;
            }

            id = R.id.activity_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.activity_start_row;
            LinearLayout firstLayout = rootView.findViewById(id);
            if (firstLayout == null) {
                break missingId;
            }

            id = R.id.activity_end_row;
            LinearLayout secondLayout = rootView.findViewById(id);
            if (secondLayout == null) {
                break missingId;
            }

            id = R.id.activity_ticket_row;
            LinearLayout thirdLayout = rootView.findViewById(id);
            if (thirdLayout == null) {
                break missingId;
            }

            id = R.id.activity_category;
            TextView firstText = rootView.findViewById(id);
            if (firstText == null) {
                break missingId;
            }

            id = R.id.activity_link;
            TextView linkText = rootView.findViewById(id);
            if (linkText == null) {
                break missingId;
            }

            id = R.id.activity_end_date;
            TextView secondIconText = rootView.findViewById(id);
            if (secondIconText == null) {
                break missingId;
            }

            id = R.id.activity_description;
            TextView fourthText = rootView.findViewById(id);
            if (fourthText == null) {
                break missingId;
            }

            id = R.id.activity_start_date;
            TextView iconText = rootView.findViewById(id);
            if (iconText == null) {
                break missingId;
            }

            id = R.id.activity_status;
            TextView sixthText = rootView.findViewById(id);
            if (sixthText == null) {
                break missingId;
            }

            id = R.id.activity_ticket_label;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.activity_ticket_info;
            TextView seventhText = rootView.findViewById(id);
            if (seventhText == null) {
                break missingId;
            }

            id = R.id.activity_title;
            TextView eighthText = rootView.findViewById(id);
            if (eighthText == null) {
                break missingId;
            }

            id = R.id.activity_loader_row;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so a layout whose root is another type throws
            // ClassCastException here.
            return new ActivityDetailBinding((ScrollView) rootView, button, floatingButton, floatingButtonLayout, imageButton, image, firstLayout, secondLayout, thirdLayout, firstText, linkText, secondIconText, fourthText, iconText, sixthText, seventhText, eighthText);
        }
        // getResourceName turns the numeric id into its package:type/name form and throws
        // Resources.NotFoundException for an id it does not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
