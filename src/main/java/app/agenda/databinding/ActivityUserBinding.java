/*
 * Turns an inflated activity_user layout into typed view fields. The inflate overloads inflate the
 * layout without attaching it, attach it by hand if asked, and hand the result to bind. bind looks
 * up each required id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names it. Otherwise it passes every view to the constructor, which
 * stores them. Two fields, speakersContainer and signEditButton, are filled from views already
 * found rather than from lookups of their own, so the 41 fields hold 39 distinct views.
 */
package app.agenda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_user}, in the form the view-binding generator writes. */
public final class ActivityUserBinding {
    /**
     * The top view of the layout and the value getRoot returns. bind casts the view it is given to
     * this type, so a layout whose root is any other view fails with a ClassCastException, not
     * with the missing-view error.
     */
    public final CoordinatorLayout root;

    public final NestedScrollView scrollView;

    public final View colorBand;

    public final View accentView;

    public final FrameLayout thumbnailSection;

    public final ImageView thumbnail;

    public final TextView titleView;

    public final LinearLayout durationRow;

    public final TextView timeView;

    public final LinearLayout roomRow;

    public final TextView roomView;

    public final TextView venueTitle;

    public final TextView locationView;

    public final LinearLayout mapSection;

    public final TextView registrationStatus;

    public final MaterialButton registerButton;

    public final LinearLayout streamLayout;

    /**
     * Filled from R.id.agenda_stream_button, so the field name does not match its id.
     */
    public final MaterialButton primaryButton;

    public final TextView streamWarning;

    public final TextView streamPasswordView;

    public final TextView descriptionView;

    public final LinearLayout speakersSection;

    public final LinearLayout speakersList;

    /**
     * The second speakers block has its own ids (agenda_speakers_section2 and
     * agenda_speakers_list2) and is bound separately from the first, so both must exist in the
     * layout.
     */
    public final LinearLayout speakersSection2;

    public final LinearLayout speakersList2;

    public final LinearLayout ratingSection;

    public final LinearLayout ratingRow;

    public final MaterialButton rateButton;

    public final LinearLayout commentRow;

    public final MaterialButton commentButton;

    public final MaterialButton materialsButton;

    public final MaterialButton addButton;

    /**
     * The same view object is also stored in signEditButton, so a listener or visibility set
     * through either field applies to both.
     */
    public final MaterialButton editButton;

    public final FloatingActionButton fab;

    // The views the app.ui2 loaders use; speakersContainer is the speakers list above, and
    // signEditButton the Edit button (the sign-in list's edit, the only action it gets).
    public final LinearLayout speakersContainer;

    /**
     * Filled from R.id.agenda_materials_section. Its list, materialsContainer, comes from
     * R.id.agenda_materials_list.
     */
    public final LinearLayout materialsSection;

    public final LinearLayout materialsContainer;

    public final LinearLayout signSection;

    public final LinearLayout signContainer;

    public final MaterialButton signAddButton;

    /**
     * No id lookup and no constructor parameter sets this field; the constructor copies it from
     * editButton.
     */
    public final MaterialButton signEditButton;

    /**
     * Takes only the 39 looked-up views, in the order bind finds them. The two alias fields are
     * set at the end from parameters already given. Any caller outside bind must pass the views in
     * this order, because many neighbouring parameters share a type and a swap would still
     * compile.
     */
    public ActivityUserBinding(CoordinatorLayout root, NestedScrollView scrollView, View colorBand, View accentView, FrameLayout thumbnailSection, ImageView thumbnail, TextView titleView, LinearLayout durationRow, TextView timeView, LinearLayout roomRow, TextView roomView, TextView venueTitle, TextView locationView, LinearLayout mapSection, TextView registrationStatus, MaterialButton registerButton, LinearLayout streamLayout, MaterialButton primaryButton, TextView streamWarning, TextView streamPasswordView, TextView descriptionView, LinearLayout speakersSection, LinearLayout speakersList, LinearLayout speakersSection2, LinearLayout speakersList2, LinearLayout ratingSection, LinearLayout ratingRow, MaterialButton rateButton, LinearLayout commentRow, MaterialButton commentButton, MaterialButton materialsButton, MaterialButton addButton, MaterialButton editButton, FloatingActionButton fab, LinearLayout materialsSection, LinearLayout materialsContainer, LinearLayout signSection, LinearLayout signContainer, MaterialButton signAddButton) {
        this.root = root;
        this.scrollView = scrollView;
        this.colorBand = colorBand;
        this.accentView = accentView;
        this.thumbnailSection = thumbnailSection;
        this.thumbnail = thumbnail;
        this.titleView = titleView;
        this.durationRow = durationRow;
        this.timeView = timeView;
        this.roomRow = roomRow;
        this.roomView = roomView;
        this.venueTitle = venueTitle;
        this.locationView = locationView;
        this.mapSection = mapSection;
        this.registrationStatus = registrationStatus;
        this.registerButton = registerButton;
        this.streamLayout = streamLayout;
        this.primaryButton = primaryButton;
        this.streamWarning = streamWarning;
        this.streamPasswordView = streamPasswordView;
        this.descriptionView = descriptionView;
        this.speakersSection = speakersSection;
        this.speakersList = speakersList;
        this.speakersSection2 = speakersSection2;
        this.speakersList2 = speakersList2;
        this.ratingSection = ratingSection;
        this.ratingRow = ratingRow;
        this.rateButton = rateButton;
        this.commentRow = commentRow;
        this.commentButton = commentButton;
        this.materialsButton = materialsButton;
        this.addButton = addButton;
        this.editButton = editButton;
        this.fab = fab;
        // Another reference to speakersList, not a copy. Views added to or removed from either
        // field show up in both.
        this.speakersContainer = speakersList;
        this.materialsSection = materialsSection;
        this.materialsContainer = materialsContainer;
        this.signSection = signSection;
        this.signContainer = signContainer;
        this.signAddButton = signAddButton;
        // Another reference to editButton, made the same way as speakersContainer.
        this.signEditButton = editButton;
    }

    /**
     * Returns the same root that was found in bind, which was either inflated here or handed to
     * bind by the caller.
     */
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attaching. The root then gets no layout params from a parent
     * until something adds it to one.
     */
    public static ActivityUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Uses the parent only to build the root's layout params and leaves the view unattached.
     */
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * If attachToParent is true, parent must not be null, because addView is then called on it.
     */
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is always false here. With a non-null parent, LayoutInflater then returns the
        // layout's own root with the parent's layout params, instead of the parent, so bind always
        // receives the activity_user root.
        View root = inflater.inflate(R.layout.activity_user, parent, false);
        // Attaching after inflation gives the same result as inflating with attach set to true,
        // while keeping the inflated root as the value passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind does the id lookups, so a layout changed after inflation would fail here and not
        // during inflation.
        return bind(root);
    }

    /**
     * Also usable on a view inflated elsewhere, as long as it is an activity_user root.
     * findViewById searches the whole subtree under rootView.
     */
    public static ActivityUserBinding bind(View rootView) {
        // Holds the id of the lookup in progress. Each step sets it before searching, so after a
        // break it still names the view that was not found.
        int id;
        // Any null lookup leaves this labelled block at once. The final return is reached only
        // when all 39 lookups succeed, and every exit by break ends in the exception below.
        missingId: {
            // The order of lookups decides which id is reported when several are missing: only the
            // first one in this sequence is named. For example, a layout without agenda_title and
            // agenda_fab reports agenda_title.
            id = R.id.agenda_scroll;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.agenda_color_band;
            View colorBand = rootView.findViewById(id);
            if (colorBand == null) {
                break missingId;
            }

            id = R.id.agenda_accent;
            View accentView = rootView.findViewById(id);
            if (accentView == null) {
                break missingId;
            }

            id = R.id.agenda_thumbnail_section;
            FrameLayout thumbnailSection = rootView.findViewById(id);
            if (thumbnailSection == null) {
                break missingId;
            }

            id = R.id.agenda_thumbnail;
            ImageView thumbnail = rootView.findViewById(id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.agenda_title;
            TextView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.agenda_duration_row;
            LinearLayout durationRow = rootView.findViewById(id);
            if (durationRow == null) {
                break missingId;
            }

            id = R.id.agenda_time;
            TextView timeView = rootView.findViewById(id);
            if (timeView == null) {
                break missingId;
            }

            id = R.id.agenda_room_row;
            LinearLayout roomRow = rootView.findViewById(id);
            if (roomRow == null) {
                break missingId;
            }

            id = R.id.agenda_room;
            TextView roomView = rootView.findViewById(id);
            if (roomView == null) {
                break missingId;
            }

            id = R.id.agenda_venue_title;
            TextView venueTitle = rootView.findViewById(id);
            if (venueTitle == null) {
                break missingId;
            }

            id = R.id.agenda_location;
            TextView locationView = rootView.findViewById(id);
            if (locationView == null) {
                break missingId;
            }

            id = R.id.agenda_map_section;
            LinearLayout mapSection = rootView.findViewById(id);
            if (mapSection == null) {
                break missingId;
            }

            id = R.id.agenda_registration_status;
            TextView registrationStatus = rootView.findViewById(id);
            if (registrationStatus == null) {
                break missingId;
            }

            id = R.id.agenda_register_button;
            MaterialButton registerButton = rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }

            id = R.id.agenda_stream_layout;
            LinearLayout streamLayout = rootView.findViewById(id);
            if (streamLayout == null) {
                break missingId;
            }

            id = R.id.agenda_stream_button;
            MaterialButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.agenda_stream_warning;
            TextView streamWarning = rootView.findViewById(id);
            if (streamWarning == null) {
                break missingId;
            }

            id = R.id.agenda_stream_password;
            TextView streamPasswordView = rootView.findViewById(id);
            if (streamPasswordView == null) {
                break missingId;
            }

            id = R.id.agenda_description;
            TextView descriptionView = rootView.findViewById(id);
            if (descriptionView == null) {
                break missingId;
            }

            id = R.id.agenda_speakers_section;
            LinearLayout speakersSection = rootView.findViewById(id);
            if (speakersSection == null) {
                break missingId;
            }

            id = R.id.agenda_speakers_list;
            LinearLayout speakersList = rootView.findViewById(id);
            if (speakersList == null) {
                break missingId;
            }

            id = R.id.agenda_speakers_section2;
            LinearLayout speakersSection2 = rootView.findViewById(id);
            if (speakersSection2 == null) {
                break missingId;
            }

            id = R.id.agenda_speakers_list2;
            LinearLayout speakersList2 = rootView.findViewById(id);
            if (speakersList2 == null) {
                break missingId;
            }

            id = R.id.agenda_rating_section;
            LinearLayout ratingSection = rootView.findViewById(id);
            if (ratingSection == null) {
                break missingId;
            }

            id = R.id.agenda_rating_row;
            LinearLayout ratingRow = rootView.findViewById(id);
            if (ratingRow == null) {
                break missingId;
            }

            id = R.id.agenda_rate_button;
            MaterialButton rateButton = rootView.findViewById(id);
            if (rateButton == null) {
                break missingId;
            }

            id = R.id.agenda_comment_row;
            LinearLayout commentRow = rootView.findViewById(id);
            if (commentRow == null) {
                break missingId;
            }

            id = R.id.agenda_comment_button;
            MaterialButton commentButton = rootView.findViewById(id);
            if (commentButton == null) {
                break missingId;
            }

            id = R.id.agenda_materials_button;
            MaterialButton materialsButton = rootView.findViewById(id);
            if (materialsButton == null) {
                break missingId;
            }

            id = R.id.agenda_add_button;
            MaterialButton addButton = rootView.findViewById(id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.agenda_edit_button;
            MaterialButton editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.agenda_fab;
            FloatingActionButton fab = rootView.findViewById(id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.agenda_materials_section;
            LinearLayout materialsSection = rootView.findViewById(id);
            if (materialsSection == null) {
                break missingId;
            }

            id = R.id.agenda_materials_list;
            LinearLayout materialsContainer = rootView.findViewById(id);
            if (materialsContainer == null) {
                break missingId;
            }

            id = R.id.agenda_sign_section;
            LinearLayout signSection = rootView.findViewById(id);
            if (signSection == null) {
                break missingId;
            }

            id = R.id.agenda_sign_list;
            LinearLayout signContainer = rootView.findViewById(id);
            if (signContainer == null) {
                break missingId;
            }

            id = R.id.agenda_sign_add_button;
            MaterialButton signAddButton = rootView.findViewById(id);
            if (signAddButton == null) {
                break missingId;
            }

            // The root is cast here and not checked, so it is the one requirement of the layout
            // that does not go through the missing-id path.
            return new ActivityUserBinding((CoordinatorLayout) rootView, scrollView, colorBand, accentView, thumbnailSection, thumbnail, titleView, durationRow, timeView, roomRow, roomView, venueTitle, locationView, mapSection, registrationStatus, registerButton, streamLayout, primaryButton, streamWarning, streamPasswordView, descriptionView, speakersSection, speakersList, speakersSection2, speakersList2, ratingSection, ratingRow, rateButton, commentRow, commentButton, materialsButton, addButton, editButton, fab, materialsSection, materialsContainer, signSection, signContainer, signAddButton);
        }
        // getResourceName returns the full name in the form package:type/entry. A missing title,
        // for example, gives a name ending in id/agenda_title. It needs id to be a real resource
        // id, which holds because every value assigned to id comes from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException so that the error comes at bind time, naming the view,
        // instead of as a null dereference later when the screen first uses the field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
