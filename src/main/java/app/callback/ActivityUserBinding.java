/*
 * Gives callers typed, final references to the views of the user profile layout. Every inflate
 * overload ends in the three-argument one, which inflates the layout and passes its root to bind.
 * bind looks up each required id in a fixed order, and either builds the binding through the
 * constructor or throws an exception that names the first id it could not find. The constructor
 * copies the found views into fields and sets up a second set of names that point at the same view
 * objects, so a change made through one name is seen through the other.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_user_profile}, in the form the view-binding generator writes. */
public final class ActivityUserBinding {
    /**
     * Root of the inflated layout. bind casts the view it is given to RelativeLayout, so binding a
     * layout whose root is another type fails with ClassCastException.
     */
    public final RelativeLayout root;

    public final FrameLayout saveContainer;

    /**
     * bind fills this from id button_change_password, extraButton from button_delete_account and
     * underlinedButton from button_terms. Match these fields to the layout by those ids, not by
     * the field names.
     */
    public final MaterialButton actionButton;

    public final MaterialButton extraButton;

    public final MaterialButton publicProfileButton;

    public final MaterialButton tagsButton;

    public final MaterialButton underlinedButton;

    public final Button saveButton;

    public final ImageButton firstIconButton;

    public final ImageButton secondIconButton;

    public final ImageButton thirdIconButton;

    public final ImageButton fourthIconButton;

    public final ImageButton fifthIconButton;

    public final ImageButton sixthIconButton;

    public final ImageButton seventhIconButton;

    public final MaterialCardView featureCard;

    public final MaterialCardView hotelCard;

    public final MaterialCardView tableCard;

    public final MaterialCardView tagsCard;

    public final TextInputEditText aboutInput;

    /**
     * bind fills this from id input_first_name.
     */
    public final TextInputEditText nameInput;

    /**
     * bind fills this from id input_last_name, not from input_email; the view with input_email
     * goes to otherInfoInput.
     */
    public final TextInputEditText emailInput;

    public final TextInputEditText phoneInput;

    public final TextInputEditText companyInput;

    public final TextInputEditText positionInput;

    public final TextInputEditText additionalInfoInput;

    public final TextInputEditText otherInfoInput;

    public final TextInputEditText firstLinkInput;

    public final TextInputEditText secondLinkInput;

    public final TextInputEditText thirdLinkInput;

    public final TextInputEditText fourthLinkInput;

    public final TextInputEditText fifthLinkInput;

    public final TextInputEditText sixthLinkInput;

    public final TextInputEditText seventhLinkInput;

    /**
     * The same instance is also stored in avatarView and avatar, so all three names refer to one
     * view.
     */
    public final ShapeableImageView avatarImage;

    // UserAvatarLoadTask reaches the avatar under this name.
    public final ShapeableImageView avatarView;

    public final ConstraintLayout headerLayout;

    public final TextView hotelRoomText;

    public final TextView tableNumberText;

    public final TextView tagsCountText;

    public final MaterialToolbar toolbar;

    // Callers also reach some of the views above under these names.
    public final ShapeableImageView avatar;

    /**
     * This field and the six after it are further names for firstLinkInput through
     * seventhLinkInput, in that order. facebookInput is the view with id input_link_1, and
     * endomondoInput is the view with input_link_7.
     */
    public final TextInputEditText facebookInput;

    public final TextInputEditText twitterInput;

    public final TextInputEditText linkedinInput;

    public final TextInputEditText instagramInput;

    public final TextInputEditText youtubeInput;

    public final TextInputEditText xingInput;

    public final TextInputEditText endomondoInput;

    /**
     * Unlike the other fields, this one is not a constructor argument. The constructor looks it up
     * itself, so it is filled even when a binding is built by hand rather than through bind.
     */
    public final FrameLayout progressView;

    /**
     * The same view as tagsCountText, the one with id text_tags_count.
     */
    public final TextView tagCountView;

    /**
     * Takes the views in the order bind finds them and checks none of them for null. A caller that
     * builds a binding directly must pass views that exist. root must also be non-null, because
     * the constructor calls findViewById on it.
     */
    public ActivityUserBinding(RelativeLayout root, FrameLayout saveContainer, MaterialButton actionButton, MaterialButton extraButton, MaterialButton publicProfileButton, MaterialButton tagsButton, MaterialButton underlinedButton, Button saveButton, ImageButton firstIconButton, ImageButton secondIconButton, ImageButton thirdIconButton, ImageButton fourthIconButton, ImageButton fifthIconButton, ImageButton sixthIconButton, ImageButton seventhIconButton, MaterialCardView featureCard, MaterialCardView hotelCard, MaterialCardView tableCard, MaterialCardView tagsCard, TextInputEditText aboutInput, TextInputEditText nameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText companyInput, TextInputEditText positionInput, TextInputEditText additionalInfoInput, TextInputEditText otherInfoInput, TextInputEditText firstLinkInput, TextInputEditText secondLinkInput, TextInputEditText thirdLinkInput, TextInputEditText fourthLinkInput, TextInputEditText fifthLinkInput, TextInputEditText sixthLinkInput, TextInputEditText seventhLinkInput, ShapeableImageView avatarImage, ConstraintLayout headerLayout, TextView hotelRoomText, TextView tableNumberText, TextView tagsCountText, MaterialToolbar toolbar) {
        this.root = root;
        this.saveContainer = saveContainer;
        this.actionButton = actionButton;
        this.extraButton = extraButton;
        this.publicProfileButton = publicProfileButton;
        this.tagsButton = tagsButton;
        this.underlinedButton = underlinedButton;
        this.saveButton = saveButton;
        this.firstIconButton = firstIconButton;
        this.secondIconButton = secondIconButton;
        this.thirdIconButton = thirdIconButton;
        this.fourthIconButton = fourthIconButton;
        this.fifthIconButton = fifthIconButton;
        this.sixthIconButton = sixthIconButton;
        this.seventhIconButton = seventhIconButton;
        this.featureCard = featureCard;
        this.hotelCard = hotelCard;
        this.tableCard = tableCard;
        this.tagsCard = tagsCard;
        this.aboutInput = aboutInput;
        this.nameInput = nameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.companyInput = companyInput;
        this.positionInput = positionInput;
        this.additionalInfoInput = additionalInfoInput;
        this.otherInfoInput = otherInfoInput;
        this.firstLinkInput = firstLinkInput;
        this.secondLinkInput = secondLinkInput;
        this.thirdLinkInput = thirdLinkInput;
        this.fourthLinkInput = fourthLinkInput;
        this.fifthLinkInput = fifthLinkInput;
        this.sixthLinkInput = sixthLinkInput;
        this.seventhLinkInput = seventhLinkInput;
        this.avatarImage = avatarImage;
        this.avatarView = avatarImage;
        this.headerLayout = headerLayout;
        this.hotelRoomText = hotelRoomText;
        this.tableNumberText = tableNumberText;
        this.tagsCountText = tagsCountText;
        this.toolbar = toolbar;
        // From here on, each alias is assigned a reference that was already passed in. It is the
        // very same view object as its primary field, so text or visibility set through
        // facebookInput shows through firstLinkInput too.
        this.avatar = (ShapeableImageView) avatarImage;
        this.facebookInput = (TextInputEditText) firstLinkInput;
        this.twitterInput = (TextInputEditText) secondLinkInput;
        this.linkedinInput = (TextInputEditText) thirdLinkInput;
        this.instagramInput = (TextInputEditText) fourthLinkInput;
        this.youtubeInput = (TextInputEditText) fifthLinkInput;
        this.xingInput = (TextInputEditText) sixthLinkInput;
        this.endomondoInput = (TextInputEditText) seventhLinkInput;
        // The progress the screen shows while it saves, a view of its own.
        this.progressView = root.findViewById(R.id.save_progress);
        this.tagCountView = (TextView) tagsCountText;
    }

    /**
     * Returns the same RelativeLayout that the root field holds.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent. The root's layout_ attributes then get no LayoutParams from a
     * parent, and the view is not attached anywhere.
     */
    public static ActivityUserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes the parent so the inflater can build LayoutParams for the root from it, but never
     * attaches the view.
     */
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Always inflates with attachToRoot false, so the inflater returns the layout's own root and
     * not the parent, which is what bind needs. It then adds the view itself only when asked. With
     * attachToParent true, parent must be non-null or addView throws NullPointerException.
     */
    public static ActivityUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Sets id before every lookup, so when a lookup returns null and the code breaks out of the
     * labeled block, id still holds the missing view's id. Only the first missing view is
     * reported: if both save_container and profile_toolbar are absent, the message names
     * save_container. findViewById searches only rootView and its descendants, so the same id used
     * in another layout does not interfere.
     */
    public static ActivityUserBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.save_container;
            FrameLayout saveContainer = rootView.findViewById(id);
            if (saveContainer == null) {
                break missingId;
            }

            id = R.id.button_change_password;
            MaterialButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button_delete_account;
            MaterialButton extraButton = rootView.findViewById(id);
            if (extraButton == null) {
                break missingId;
            }

            id = R.id.button_public_profile;
            MaterialButton publicProfileButton = rootView.findViewById(id);
            if (publicProfileButton == null) {
                break missingId;
            }

            id = R.id.button_tags;
            MaterialButton tagsButton = rootView.findViewById(id);
            if (tagsButton == null) {
                break missingId;
            }

            id = R.id.button_terms;
            MaterialButton underlinedButton = rootView.findViewById(id);
            if (underlinedButton == null) {
                break missingId;
            }

            id = R.id.button_save_profile;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            // link_icon_1 through link_icon_7 fill firstIconButton through seventhIconButton in
            // order, and each one is required.
            id = R.id.link_icon_1;
            ImageButton firstIconButton = rootView.findViewById(id);
            if (firstIconButton == null) {
                break missingId;
            }

            id = R.id.link_icon_2;
            ImageButton secondIconButton = rootView.findViewById(id);
            if (secondIconButton == null) {
                break missingId;
            }

            id = R.id.link_icon_3;
            ImageButton thirdIconButton = rootView.findViewById(id);
            if (thirdIconButton == null) {
                break missingId;
            }

            id = R.id.link_icon_4;
            ImageButton fourthIconButton = rootView.findViewById(id);
            if (fourthIconButton == null) {
                break missingId;
            }

            id = R.id.link_icon_5;
            ImageButton fifthIconButton = rootView.findViewById(id);
            if (fifthIconButton == null) {
                break missingId;
            }

            id = R.id.link_icon_6;
            ImageButton sixthIconButton = rootView.findViewById(id);
            if (sixthIconButton == null) {
                break missingId;
            }

            id = R.id.link_icon_7;
            ImageButton seventhIconButton = rootView.findViewById(id);
            if (seventhIconButton == null) {
                break missingId;
            }

            id = R.id.card_feature;
            MaterialCardView featureCard = rootView.findViewById(id);
            if (featureCard == null) {
                break missingId;
            }

            id = R.id.card_hotel;
            MaterialCardView hotelCard = rootView.findViewById(id);
            if (hotelCard == null) {
                break missingId;
            }

            id = R.id.card_table;
            MaterialCardView tableCard = rootView.findViewById(id);
            if (tableCard == null) {
                break missingId;
            }

            id = R.id.card_tags;
            MaterialCardView tagsCard = rootView.findViewById(id);
            if (tagsCard == null) {
                break missingId;
            }

            id = R.id.input_about;
            TextInputEditText aboutInput = rootView.findViewById(id);
            if (aboutInput == null) {
                break missingId;
            }

            id = R.id.input_first_name;
            TextInputEditText nameInput = rootView.findViewById(id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.input_last_name;
            TextInputEditText emailInput = rootView.findViewById(id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.input_phone;
            TextInputEditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.input_company;
            TextInputEditText companyInput = rootView.findViewById(id);
            if (companyInput == null) {
                break missingId;
            }

            id = R.id.input_position;
            TextInputEditText positionInput = rootView.findViewById(id);
            if (positionInput == null) {
                break missingId;
            }

            id = R.id.input_additional_info;
            TextInputEditText additionalInfoInput = rootView.findViewById(id);
            if (additionalInfoInput == null) {
                break missingId;
            }

            id = R.id.input_email;
            TextInputEditText otherInfoInput = rootView.findViewById(id);
            if (otherInfoInput == null) {
                break missingId;
            }

            // input_link_1 through input_link_7 fill firstLinkInput through seventhLinkInput. The
            // constructor also exposes them as facebookInput through endomondoInput, in the same
            // order.
            id = R.id.input_link_1;
            TextInputEditText firstLinkInput = rootView.findViewById(id);
            if (firstLinkInput == null) {
                break missingId;
            }

            id = R.id.input_link_2;
            TextInputEditText secondLinkInput = rootView.findViewById(id);
            if (secondLinkInput == null) {
                break missingId;
            }

            id = R.id.input_link_3;
            TextInputEditText thirdLinkInput = rootView.findViewById(id);
            if (thirdLinkInput == null) {
                break missingId;
            }

            id = R.id.input_link_4;
            TextInputEditText fourthLinkInput = rootView.findViewById(id);
            if (fourthLinkInput == null) {
                break missingId;
            }

            id = R.id.input_link_5;
            TextInputEditText fifthLinkInput = rootView.findViewById(id);
            if (fifthLinkInput == null) {
                break missingId;
            }

            id = R.id.input_link_6;
            TextInputEditText sixthLinkInput = rootView.findViewById(id);
            if (sixthLinkInput == null) {
                break missingId;
            }

            id = R.id.input_link_7;
            TextInputEditText seventhLinkInput = rootView.findViewById(id);
            if (seventhLinkInput == null) {
                break missingId;
            }

            id = R.id.avatar_image;
            ShapeableImageView avatarImage = rootView.findViewById(id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.header_layout;
            ConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            // Checked only for presence, and no field keeps it. The layout must still contain
            // profile_scroll, or bind throws.
            id = R.id.profile_scroll;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.text_hotel_room;
            TextView hotelRoomText = rootView.findViewById(id);
            if (hotelRoomText == null) {
                break missingId;
            }

            // Same presence-only check as profile_scroll: text_profile_hint must exist, but
            // nothing stores it.
            id = R.id.text_profile_hint;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.text_table_number;
            TextView tableNumberText = rootView.findViewById(id);
            if (tableNumberText == null) {
                break missingId;
            }

            id = R.id.text_tags_count;
            TextView tagsCountText = rootView.findViewById(id);
            if (tagsCountText == null) {
                break missingId;
            }

            id = R.id.profile_toolbar;
            MaterialToolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup above succeeded, so no field of a returned binding is
            // null apart from progressView.
            return new ActivityUserBinding((RelativeLayout) rootView, saveContainer, actionButton, extraButton, publicProfileButton, tagsButton, underlinedButton, saveButton, firstIconButton, secondIconButton, thirdIconButton, fourthIconButton, fifthIconButton, sixthIconButton, seventhIconButton, featureCard, hotelCard, tableCard, tagsCard, aboutInput, nameInput, emailInput, phoneInput, companyInput, positionInput, additionalInfoInput, otherInfoInput, firstLinkInput, secondLinkInput, thirdLinkInput, fourthLinkInput, fifthLinkInput, sixthLinkInput, seventhLinkInput, avatarImage, headerLayout, hotelRoomText, tableNumberText, tagsCountText, toolbar);
        }
        // getResourceName gives the id in package:type/entry form. The message therefore ends in
        // id/save_container when that view is the missing one.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers of inflate or bind never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
