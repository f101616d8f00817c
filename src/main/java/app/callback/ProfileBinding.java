/*
 * Binds the profile screen layout: a CoordinatorLayout root and 29 child views. These include a
 * toolbar, an image, text fields, plain and extended buttons, eight floating action buttons and
 * several container layouts. inflate creates the tree and passes the root to bind, which fetches
 * every child by ID in a fixed order. bind stops at the first absent view and throws a
 * NullPointerException naming its resource. The resulting object keeps each view in a final field,
 * and four more fields give second names to three of those views.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_profile}, in the form the view-binding generator writes. */
public final class ProfileBinding {
    public final CoordinatorLayout root;

    public final MaterialToolbar toolbar;

    /**
     * background is held as a plain View, so any view class under R.id.profile_background is
     * accepted.
     */
    public final View background;

    public final MaterialCardView card;

    public final ShapeableImageView avatar;

    public final MaterialButton editButton;

    public final TextView nameText;

    public final TextView subtitleText;

    public final TextView pointsText;

    /**
     * nipText is looked up under R.id.profile_bio. The bio and description aliases both point to
     * this same TextView, so text set through any of the three names lands in one view.
     */
    public final TextView nipText;

    /**
     * actionButton is bound from R.id.profile_more_button. The showMoreButton alias refers to
     * expandButton, not to this button.
     */
    public final MaterialButton actionButton;

    public final FlexboxLayout actionsLayout;

    public final FloatingActionButton chatFab;

    public final FloatingActionButton mailFab;

    public final FloatingActionButton callFab;

    public final FloatingActionButton smsFab;

    public final FloatingActionButton videoFab;

    public final FloatingActionButton shareFab;

    public final FloatingActionButton favFab;

    public final FloatingActionButton mapFab;

    public final TextView primaryText;

    public final TextView secondaryText;

    public final LinearLayout meetingLayout;

    /**
     * ExtendedFloatingActionButton is written with its full package name because only
     * FloatingActionButton is imported from that package.
     */
    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton inviteButton;

    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton meetButton;

    public final LinearLayout chatLayout;

    public final com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton infoButton;

    public final TextView infoLabel;

    /**
     * footerLayout is found under R.id.profile_tags_layout, so its field name and its ID do not
     * match.
     */
    public final FlexboxLayout footerLayout;

    /**
     * expandButton comes from R.id.profile_expand_button and is also exposed as showMoreButton.
     */
    public final MaterialButton expandButton;

    // Callers also reach some of the views above under these names.
    public final ShapeableImageView photoView;

    public final TextView bio;

    public final TextView description;

    public final MaterialButton showMoreButton;

    /**
     * Parameters come in the same order in which bind finds the views. Many neighbouring
     * parameters share a type, so a swapped argument still compiles and binds the wrong view. The
     * constructor stores everything unchecked, while bind only calls it once every view is
     * non-null.
     */
    public ProfileBinding(CoordinatorLayout root, MaterialToolbar toolbar, View background, MaterialCardView card, ShapeableImageView avatar, MaterialButton editButton, TextView nameText, TextView subtitleText, TextView pointsText, TextView nipText, MaterialButton actionButton, FlexboxLayout actionsLayout, FloatingActionButton chatFab, FloatingActionButton mailFab, FloatingActionButton callFab, FloatingActionButton smsFab, FloatingActionButton videoFab, FloatingActionButton shareFab, FloatingActionButton favFab, FloatingActionButton mapFab, TextView primaryText, TextView secondaryText, LinearLayout meetingLayout, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton inviteButton, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton meetButton, LinearLayout chatLayout, com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton infoButton, TextView infoLabel, FlexboxLayout footerLayout, MaterialButton expandButton) {
        this.root = root;
        this.toolbar = toolbar;
        this.background = background;
        this.card = card;
        this.avatar = avatar;
        this.editButton = editButton;
        this.nameText = nameText;
        this.subtitleText = subtitleText;
        this.pointsText = pointsText;
        this.nipText = nipText;
        this.actionButton = actionButton;
        this.actionsLayout = actionsLayout;
        this.chatFab = chatFab;
        this.mailFab = mailFab;
        this.callFab = callFab;
        this.smsFab = smsFab;
        this.videoFab = videoFab;
        this.shareFab = shareFab;
        this.favFab = favFab;
        this.mapFab = mapFab;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.meetingLayout = meetingLayout;
        this.inviteButton = inviteButton;
        this.meetButton = meetButton;
        this.chatLayout = chatLayout;
        this.infoButton = infoButton;
        this.infoLabel = infoLabel;
        this.footerLayout = footerLayout;
        this.expandButton = expandButton;
        // The four aliases are set from the same arguments as the primary fields: photoView from
        // avatar, bio and description from nipText, and showMoreButton from expandButton.
        this.photoView = (ShapeableImageView) avatar;
        this.bio = (TextView) nipText;
        this.description = (TextView) nipText;
        this.showMoreButton = (MaterialButton) expandButton;
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater has no parent to create layout params from, so the root's
     * layout attributes from the XML are not applied.
     */
    public static ProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached; attaching is done by addView below, so a null
        // parent with attachToParent true fails there.
        View root = inflater.inflate(R.layout.activity_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProfileBinding bind(View rootView) {
        int id;
        // Every lookup assigns its ID to id before searching. When a view is absent, the break
        // skips to the code after this block, and id still names that view's resource.
        missingId: {
            id = R.id.profile_toolbar;
            // Lookups run in this order, so when several views are missing, only the first one in
            // this sequence is reported.
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.profile_background;
            View background = rootView.findViewById(id);
            if (background == null) {
                break missingId;
            }

            id = R.id.profile_card;
            MaterialCardView card = rootView.findViewById(id);
            if (card == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ShapeableImageView avatar = rootView.findViewById(id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.profile_edit_button;
            MaterialButton editButton = rootView.findViewById(id);
            if (editButton == null) {
                break missingId;
            }

            id = R.id.profile_name;
            TextView nameText = rootView.findViewById(id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.profile_subtitle;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.profile_points;
            TextView pointsText = rootView.findViewById(id);
            if (pointsText == null) {
                break missingId;
            }

            id = R.id.profile_bio;
            // The view under profile_bio is kept as nipText and fills the nipText constructor
            // slot.
            TextView nipText = rootView.findViewById(id);
            if (nipText == null) {
                break missingId;
            }

            id = R.id.profile_more_button;
            // The view under profile_more_button fills actionButton, not expandButton.
            MaterialButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.profile_actions;
            FlexboxLayout actionsLayout = rootView.findViewById(id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.profile_chat_fab;
            FloatingActionButton chatFab = rootView.findViewById(id);
            if (chatFab == null) {
                break missingId;
            }

            id = R.id.profile_mail_fab;
            FloatingActionButton mailFab = rootView.findViewById(id);
            if (mailFab == null) {
                break missingId;
            }

            id = R.id.profile_call_fab;
            FloatingActionButton callFab = rootView.findViewById(id);
            if (callFab == null) {
                break missingId;
            }

            id = R.id.profile_sms_fab;
            FloatingActionButton smsFab = rootView.findViewById(id);
            if (smsFab == null) {
                break missingId;
            }

            id = R.id.profile_video_fab;
            FloatingActionButton videoFab = rootView.findViewById(id);
            if (videoFab == null) {
                break missingId;
            }

            id = R.id.profile_share_fab;
            FloatingActionButton shareFab = rootView.findViewById(id);
            if (shareFab == null) {
                break missingId;
            }

            id = R.id.profile_fav_fab;
            FloatingActionButton favFab = rootView.findViewById(id);
            if (favFab == null) {
                break missingId;
            }

            id = R.id.profile_map_fab;
            FloatingActionButton mapFab = rootView.findViewById(id);
            if (mapFab == null) {
                break missingId;
            }

            id = R.id.profile_primary_text;
            TextView primaryText = rootView.findViewById(id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.profile_secondary_text;
            TextView secondaryText = rootView.findViewById(id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.profile_meeting_layout;
            LinearLayout meetingLayout = rootView.findViewById(id);
            if (meetingLayout == null) {
                break missingId;
            }

            id = R.id.profile_invite_button;
            // findViewById's generic return type resolves straight to
            // ExtendedFloatingActionButton. A view of another class under this ID fails with
            // ClassCastException rather than the missing-view error.
            com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton inviteButton = rootView.findViewById(id);
            if (inviteButton == null) {
                break missingId;
            }

            id = R.id.profile_meet_button;
            com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton meetButton = rootView.findViewById(id);
            if (meetButton == null) {
                break missingId;
            }

            id = R.id.profile_chat_layout;
            LinearLayout chatLayout = rootView.findViewById(id);
            if (chatLayout == null) {
                break missingId;
            }

            id = R.id.profile_info_button;
            com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton infoButton = rootView.findViewById(id);
            if (infoButton == null) {
                break missingId;
            }

            id = R.id.profile_info_label;
            TextView infoLabel = rootView.findViewById(id);
            if (infoLabel == null) {
                break missingId;
            }

            id = R.id.profile_tags_layout;
            FlexboxLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.profile_expand_button;
            MaterialButton expandButton = rootView.findViewById(id);
            if (expandButton == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout, so bind only works on a tree whose root has
            // that type. The argument order here must match the constructor's parameter list
            // exactly.
            return new ProfileBinding((CoordinatorLayout) rootView, toolbar, background, card, avatar, editButton, nameText, subtitleText, pointsText, nipText, actionButton, actionsLayout, chatFab, mailFab, callFab, smsFab, videoFab, shareFab, favFab, mapFab, primaryText, secondaryText, meetingLayout, inviteButton, meetButton, chatLayout, infoButton, infoLabel, footerLayout, expandButton);
        }
        // getResourceName turns the numeric ID into its resource name, so the exception message
        // names the layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
