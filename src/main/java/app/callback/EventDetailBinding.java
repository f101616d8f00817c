/*
 * Gives typed access to the event detail screen: a title view, eight floating action buttons, an
 * image, link and location rows, a flexbox of buttons, three custom lists and five text views.
 * inflate builds the layout and passes its root to bind. bind resolves each view by ID in a fixed
 * order and then constructs the binding, or throws on the first ID not found. Field names and
 * layout IDs do not match word for word, so read bind to learn which layout ID a field holds
 * before changing either.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.CustomListView;

/** View binding for layout {@code R.layout.fragment_event_detail}, in the form the view-binding generator writes. */
public final class EventDetailBinding {
    /**
     * The inflated layout's root, which bind requires to be a ScrollView.
     */
    public final ScrollView root;

    /**
     * Holds the view bind finds under button_link.
     */
    public final TextView titleText;

    public final FloatingActionButton datetimeButton;

    public final FloatingActionButton phoneButton;

    public final FloatingActionButton linkButton;

    public final FloatingActionButton areaMapsButton;

    public final FloatingActionButton twitterButton;

    public final FloatingActionButton tagsButton;

    public final FloatingActionButton gmapsButton;

    public final FloatingActionButton websiteButton;

    /**
     * Holds the view bind finds under close_image.
     */
    public final ImageView image;

    /**
     * linkLayout and locationLayout hold event_link_layout and event_location_layout.
     */
    public final LinearLayout linkLayout;

    public final LinearLayout locationLayout;

    /**
     * Holds the social_layout flexbox.
     */
    public final FlexboxLayout buttonsLayout;

    /**
     * firstList, secondList and thirdList hold event_list_first, event_list_second and
     * event_list_third, in that order.
     */
    public final CustomListView firstList;

    public final CustomListView secondList;

    public final CustomListView thirdList;

    /**
     * The five text fields hold event_description, event_domain, event_location, event_header and
     * event_footer, each matched by its name.
     */
    public final TextView descriptionText;

    public final TextView domainText;

    public final TextView locationText;

    public final TextView headerText;

    public final TextView footerText;

    // The buttons keep the names the fragment reads them by; each is the view of what its listener (the fragment's
    // EventDetailClickListener kind) opens: areaMapsButton fab_email, datetimeButton fab_facebook, websiteButton
    // fab_youtube, linkButton fab_website, tagsButton fab_linkedin, twitterButton fab_phone, phoneButton fab_twitter,
    // gmapsButton fab_instagram.
    public EventDetailBinding(ScrollView root, TextView titleText, FloatingActionButton areaMapsButton, FloatingActionButton datetimeButton, FloatingActionButton websiteButton, FloatingActionButton linkButton, FloatingActionButton tagsButton, FloatingActionButton twitterButton, FloatingActionButton phoneButton, FloatingActionButton gmapsButton, ImageView image, LinearLayout linkLayout, LinearLayout locationLayout, FlexboxLayout buttonsLayout, CustomListView firstList, CustomListView secondList, CustomListView thirdList, TextView descriptionText, TextView domainText, TextView locationText, TextView headerText, TextView footerText) {
        this.root = root;
        this.titleText = titleText;
        this.datetimeButton = datetimeButton;
        this.phoneButton = phoneButton;
        this.linkButton = linkButton;
        this.areaMapsButton = areaMapsButton;
        this.twitterButton = twitterButton;
        this.tagsButton = tagsButton;
        this.gmapsButton = gmapsButton;
        this.websiteButton = websiteButton;
        this.image = image;
        this.linkLayout = linkLayout;
        this.locationLayout = locationLayout;
        this.buttonsLayout = buttonsLayout;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.descriptionText = descriptionText;
        this.domainText = domainText;
        this.locationText = locationText;
        this.headerText = headerText;
        this.footerText = footerText;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static EventDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static EventDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * A non-null parent supplies layout parameters to the inflated root, but the root is attached
     * only on request; attachToParent true with a null parent fails at addView.
     */
    public static EventDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_event_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each of twenty-two IDs is looked up in turn, and id is set before each lookup, so on any
     * break it names the view that was not found. Only the first missing ID in this order is
     * reported, even when several are missing.
     */
    public static EventDetailBinding bind(View rootView) {
        int id;
        missingId: {
            // The view is assigned straight to a TextView variable, so a view of another type
            // under this ID throws ClassCastException rather than the missing-view error.
            id = R.id.button_link;
            TextView titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.fab_email;
            FloatingActionButton areaMapsButton = rootView.findViewById(id);
            if (areaMapsButton == null) {
                break missingId;
            }

            id = R.id.fab_facebook;
            FloatingActionButton datetimeButton = rootView.findViewById(id);
            if (datetimeButton == null) {
                break missingId;
            }

            id = R.id.fab_youtube;
            FloatingActionButton websiteButton = rootView.findViewById(id);
            if (websiteButton == null) {
                break missingId;
            }

            id = R.id.fab_website;
            FloatingActionButton linkButton = rootView.findViewById(id);
            if (linkButton == null) {
                break missingId;
            }

            id = R.id.fab_linkedin;
            FloatingActionButton tagsButton = rootView.findViewById(id);
            if (tagsButton == null) {
                break missingId;
            }

            id = R.id.fab_phone;
            FloatingActionButton twitterButton = rootView.findViewById(id);
            if (twitterButton == null) {
                break missingId;
            }

            id = R.id.fab_twitter;
            FloatingActionButton phoneButton = rootView.findViewById(id);
            if (phoneButton == null) {
                break missingId;
            }

            id = R.id.fab_instagram;
            FloatingActionButton gmapsButton = rootView.findViewById(id);
            if (gmapsButton == null) {
                break missingId;
            }

            id = R.id.close_image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.event_link_layout;
            LinearLayout linkLayout = rootView.findViewById(id);
            if (linkLayout == null) {
                break missingId;
            }

            id = R.id.event_location_layout;
            LinearLayout locationLayout = rootView.findViewById(id);
            if (locationLayout == null) {
                break missingId;
            }

            id = R.id.social_layout;
            FlexboxLayout buttonsLayout = rootView.findViewById(id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.event_list_first;
            CustomListView firstList = rootView.findViewById(id);
            if (firstList == null) {
                break missingId;
            }

            id = R.id.event_list_second;
            CustomListView secondList = rootView.findViewById(id);
            if (secondList == null) {
                break missingId;
            }

            id = R.id.event_list_third;
            CustomListView thirdList = rootView.findViewById(id);
            if (thirdList == null) {
                break missingId;
            }

            // content_scroll must exist but is not kept, since the binding has no field for it;
            // this check only makes its absence an error.
            id = R.id.content_scroll;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.event_description;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.event_domain;
            TextView domainText = rootView.findViewById(id);
            if (domainText == null) {
                break missingId;
            }

            id = R.id.event_location;
            TextView locationText = rootView.findViewById(id);
            if (locationText == null) {
                break missingId;
            }

            id = R.id.event_header;
            TextView headerText = rootView.findViewById(id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.event_footer;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            // The root cast requires the layout's root to be a ScrollView, and the arguments
            // follow the constructor's parameter order.
            return new EventDetailBinding((ScrollView) rootView, titleText, areaMapsButton, datetimeButton, websiteButton, linkButton, tagsButton, twitterButton, phoneButton, gmapsButton, image, linkLayout, locationLayout, buttonsLayout, firstList, secondList, thirdList, descriptionText, domainText, locationText, headerText, footerText);
        }
        // For example, if event_domain is missing, every earlier lookup has succeeded, id equals
        // R.id.event_domain, and the message ends in id/event_domain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
