/*
 * Holds typed references to 25 views of the speaker layout, among them nine FloatingActionButtons,
 * two AppCompatButtons and six TextViews. Unlike the other bindings it has no inflate or bind.
 * Whoever builds it must find each view and pass it to the constructor. Four more fields repeat
 * the description TextView and its more button under other names, so code using either name
 * touches the same views.
 */
package app.callback;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

/** View binding for layout {@code R.layout.activity_speaker}, in the form the view-binding generator writes. */
public final class SpeakerBinding {
    public final RelativeLayout root;

    public final MaterialButton moreButton;

    public final MaterialCardView contactCard;

    public final FloatingActionButton extraButton;

    public final FloatingActionButton chatButton;

    public final FloatingActionButton meetingButton;

    public final AppCompatButton emailButton;

    public final FloatingActionButton facebookButton;

    public final FloatingActionButton youtubeButton;

    public final FloatingActionButton websiteButton;

    public final FloatingActionButton linkedinButton;

    public final AppCompatButton phoneButton;

    public final FloatingActionButton twitterButton;

    public final FloatingActionButton instagramButton;

    public final ShapeableImageView photoImage;

    public final FlexboxLayout socialLayout;

    public final LinearLayout headerLayout;

    public final TextView extraLabel;

    public final TextView chatLabel;

    public final TextView meetingLabel;

    public final TextView descriptionView;

    public final TextView subtitleView;

    public final TextView nameView;

    public final MaterialToolbar toolbar;

    public final ConstraintLayout actionsLayout;

    // alias fields: the bio's expand and collapse steps read the description and its "more"
    // button under these names
    public final TextView bio;

    /**
     * expandButton and showMoreButton both hold moreButton; bio and description both hold
     * descriptionView.
     */
    public final MaterialButton expandButton;

    public final TextView description;

    public final MaterialButton showMoreButton;

    /**
     * The 25 parameters are positional, and many share a type: nine are FloatingActionButton, six
     * TextView and two AppCompatButton. Swapping two of the same type still compiles but binds the
     * wrong view. Nothing is checked for null here; each argument is stored as given.
     */
    public SpeakerBinding(RelativeLayout root, MaterialButton moreButton, MaterialCardView contactCard,
            FloatingActionButton extraButton, FloatingActionButton chatButton, FloatingActionButton meetingButton,
            AppCompatButton emailButton, FloatingActionButton facebookButton, FloatingActionButton youtubeButton,
            FloatingActionButton websiteButton, FloatingActionButton linkedinButton, AppCompatButton phoneButton,
            FloatingActionButton twitterButton, FloatingActionButton instagramButton, ShapeableImageView photoImage,
            FlexboxLayout socialLayout, LinearLayout headerLayout, TextView extraLabel, TextView chatLabel,
            TextView meetingLabel, TextView descriptionView, TextView subtitleView, TextView nameView,
            MaterialToolbar toolbar, ConstraintLayout actionsLayout) {
        this.root = root;
        this.moreButton = moreButton;
        this.contactCard = contactCard;
        this.extraButton = extraButton;
        this.chatButton = chatButton;
        this.meetingButton = meetingButton;
        this.emailButton = emailButton;
        this.facebookButton = facebookButton;
        this.youtubeButton = youtubeButton;
        this.websiteButton = websiteButton;
        this.linkedinButton = linkedinButton;
        this.phoneButton = phoneButton;
        this.twitterButton = twitterButton;
        this.instagramButton = instagramButton;
        this.photoImage = photoImage;
        this.socialLayout = socialLayout;
        this.headerLayout = headerLayout;
        this.extraLabel = extraLabel;
        this.chatLabel = chatLabel;
        this.meetingLabel = meetingLabel;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
        this.nameView = nameView;
        this.toolbar = toolbar;
        this.actionsLayout = actionsLayout;
        // The alias fields are set from the same arguments, not looked up again, so they point at
        // exactly the objects held in descriptionView and moreButton.
        this.bio = descriptionView;
        this.expandButton = moreButton;
        this.description = descriptionView;
        this.showMoreButton = moreButton;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
