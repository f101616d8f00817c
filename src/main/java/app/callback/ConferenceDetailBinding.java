/*
 * Binds one layout of a FrameLayout root, a link button, seven floating action buttons, two
 * ImageViews, five TextViews, a LinearLayout, a NestedScrollView and a refresh container. inflate
 * creates the tree detached, optionally adds it to a parent, and passes the root to bind. bind
 * checks twenty-one ids in a fixed order and builds the holder from eighteen of them. The other
 * three are only tested for presence and never stored, so binding fails when they are missing even
 * though no field exposes them. swipeRefresh is a second name for refreshLayout.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_conference_detail}, in the form the view-binding generator writes. */
public final class ConferenceDetailBinding {
    public final FrameLayout root;

    public final MaterialButton buttonLink;

    /**
     * Filled from id button_map; the field name does not match the id, so search by id when
     * tracing it in the layout.
     */
    public final FloatingActionButton buttonMapTab;

    public final FloatingActionButton buttonShare;

    public final FloatingActionButton buttonTwitter;

    /**
     * Four of these buttons are filled from ids ending in _alt, and this one from fab_vkontakte;
     * the field names drop that suffix.
     */
    public final FloatingActionButton buttonVKontakte;

    public final FloatingActionButton buttonInstagram;

    public final FloatingActionButton buttonFacebook;

    public final FloatingActionButton buttonYouTube;

    public final ImageView imageView;

    /**
     * Filled from id social_layout, and containerScroll below from content_scroll.
     */
    public final LinearLayout containerButtons;

    public final NestedScrollView containerScroll;

    public final SwipeRefreshLayout refreshLayout;

    public final TextView placeTitle;

    public final TextView placeSubtitle;

    public final TextView textViewDate;

    public final TextView textViewDescription;

    public final TextView textViewConferenceName;

    /**
     * Filled from id map_overlay, the last id checked in bind.
     */
    public final ImageView mapOverlay;

    // Callers also reach some of the views above under these names.
    public final SwipeRefreshLayout swipeRefresh;

    public ConferenceDetailBinding(FrameLayout root, MaterialButton buttonLink, FloatingActionButton buttonMapTab, FloatingActionButton buttonShare, FloatingActionButton buttonTwitter, FloatingActionButton buttonVKontakte, FloatingActionButton buttonInstagram, FloatingActionButton buttonFacebook, FloatingActionButton buttonYouTube, ImageView imageView, LinearLayout containerButtons, NestedScrollView containerScroll, SwipeRefreshLayout refreshLayout, TextView placeTitle, TextView placeSubtitle, TextView textViewDate, TextView textViewDescription, TextView textViewConferenceName, ImageView mapOverlay) {
        this.root = root;
        this.buttonLink = buttonLink;
        this.buttonMapTab = buttonMapTab;
        this.buttonShare = buttonShare;
        this.buttonTwitter = buttonTwitter;
        this.buttonVKontakte = buttonVKontakte;
        this.buttonInstagram = buttonInstagram;
        this.buttonFacebook = buttonFacebook;
        this.buttonYouTube = buttonYouTube;
        this.imageView = imageView;
        this.containerButtons = containerButtons;
        this.containerScroll = containerScroll;
        this.refreshLayout = refreshLayout;
        this.placeTitle = placeTitle;
        this.placeSubtitle = placeSubtitle;
        this.textViewDate = textViewDate;
        this.textViewDescription = textViewDescription;
        this.textViewConferenceName = textViewConferenceName;
        this.mapOverlay = mapOverlay;
        // The cast is to the field's own type, so swipeRefresh and refreshLayout are one
        // SwipeRefreshLayout.
        this.swipeRefresh = (SwipeRefreshLayout) refreshLayout;
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ConferenceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ConferenceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * The layout is always inflated unattached and then added by hand, so bind receives its own
     * root. A true attachToParent with a null parent fails at addView with NullPointerException.
     */
    public static ConferenceDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_conference_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step stores the id before the lookup, so when a check breaks out, id names the view
     * that was absent. For example, with every id present except conference_date_label, binding
     * gets through conference_date, sets id to R.id.conference_date_label, breaks, and the
     * exception message carries that name.
     */
    public static ConferenceDetailBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_link;
            MaterialButton buttonLink = rootView.findViewById(id);
            if (buttonLink == null) {
                break missingId;
            }

            id = R.id.button_map;
            FloatingActionButton buttonMapTab = rootView.findViewById(id);
            if (buttonMapTab == null) {
                break missingId;
            }

            id = R.id.fab_share;
            FloatingActionButton buttonShare = rootView.findViewById(id);
            if (buttonShare == null) {
                break missingId;
            }

            id = R.id.fab_twitter_alt;
            FloatingActionButton buttonTwitter = rootView.findViewById(id);
            if (buttonTwitter == null) {
                break missingId;
            }

            id = R.id.fab_vkontakte;
            FloatingActionButton buttonVKontakte = rootView.findViewById(id);
            if (buttonVKontakte == null) {
                break missingId;
            }

            id = R.id.fab_instagram_alt;
            FloatingActionButton buttonInstagram = rootView.findViewById(id);
            if (buttonInstagram == null) {
                break missingId;
            }

            id = R.id.fab_facebook_alt;
            FloatingActionButton buttonFacebook = rootView.findViewById(id);
            if (buttonFacebook == null) {
                break missingId;
            }

            id = R.id.fab_youtube_alt;
            FloatingActionButton buttonYouTube = rootView.findViewById(id);
            if (buttonYouTube == null) {
                break missingId;
            }

            id = R.id.conference_image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.social_layout;
            LinearLayout containerButtons = rootView.findViewById(id);
            if (containerButtons == null) {
                break missingId;
            }

            id = R.id.content_scroll;
            NestedScrollView containerScroll = rootView.findViewById(id);
            if (containerScroll == null) {
                break missingId;
            }

            // Presence check only: map_frame is not kept in any field, but its absence still
            // aborts binding with this id in the message.
            id = R.id.map_frame;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.conference_refresh;
            SwipeRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.place_title;
            TextView placeTitle = rootView.findViewById(id);
            if (placeTitle == null) {
                break missingId;
            }

            id = R.id.place_subtitle;
            TextView placeSubtitle = rootView.findViewById(id);
            if (placeSubtitle == null) {
                break missingId;
            }

            id = R.id.place_label;
            // Another presence-only check: place_label must exist even though nothing keeps a
            // reference to it.
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.conference_date;
            TextView textViewDate = rootView.findViewById(id);
            if (textViewDate == null) {
                break missingId;
            }

            id = R.id.conference_date_label;
            // Presence-only as well: conference_date_label is required but not stored.
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.conference_description;
            TextView textViewDescription = rootView.findViewById(id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.conference_name;
            TextView textViewConferenceName = rootView.findViewById(id);
            if (textViewConferenceName == null) {
                break missingId;
            }

            id = R.id.map_overlay;
            ImageView mapOverlay = rootView.findViewById(id);
            if (mapOverlay == null) {
                break missingId;
            }

            // The root must be a FrameLayout or the cast throws ClassCastException. Seven
            // consecutive FloatingActionButton parameters share a type, so reordering these
            // arguments would compile and silently bind the wrong buttons.
            return new ConferenceDetailBinding((FrameLayout) rootView, buttonLink, buttonMapTab, buttonShare, buttonTwitter, buttonVKontakte, buttonInstagram, buttonFacebook, buttonYouTube, imageView, containerButtons, containerScroll, refreshLayout, placeTitle, placeSubtitle, textViewDate, textViewDescription, textViewConferenceName, mapOverlay);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
