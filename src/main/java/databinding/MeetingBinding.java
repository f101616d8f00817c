/*
 * Caches the views of the meeting form: date, start and end time, note, place spinner, photo and
 * header texts, plus the confirm and clear buttons. inflate creates the detached tree, may attach
 * it, then calls bind. bind checks fourteen ids in order and builds the binding only when every
 * one is found; otherwise it throws, naming the first absent id. Six alias fields hand out the
 * same objects under other names.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

/** View binding for layout {@code R.layout.activity_meeting}, in the form the view-binding generator writes. */
public final class MeetingBinding {
    public final ScrollView root;

    public final MaterialButton confirmButton;

    public final MaterialCardView cardView;

    public final TextInputEditText dateInput;

    public final TextInputEditText noteInput;

    public final TextInputEditText endTimeInput;

    public final TextInputEditText startTimeInput;

    public final ImageButton clearButton;

    public final ImageView imageView;

    public final ShapeableImageView photoView;

    public final SpinnerEditText placeSpinner;

    public final TextInputLayout timeLayout;

    public final TextView headerTextView;

    public final TextView detailTextView;

    // Callers also reach some of the views above under these names.
    public final TextInputEditText timeInput;

    public final ShapeableImageView avatar;

    public final ImageView placeholder;

    public final TextView title;

    public final TextView subtitle;

    public final SpinnerEditText spinner;

    /**
     * Stores the views exactly as given, with no null checks; bind is the path that ensures every
     * argument was actually found.
     */
    public MeetingBinding(ScrollView root, MaterialButton confirmButton, MaterialCardView cardView, TextInputEditText dateInput, TextInputEditText noteInput, TextInputEditText endTimeInput, TextInputEditText startTimeInput, ImageButton clearButton, ImageView imageView, ShapeableImageView photoView, SpinnerEditText placeSpinner, TextInputLayout timeLayout, TextView headerTextView, TextView detailTextView) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.cardView = cardView;
        this.dateInput = dateInput;
        this.noteInput = noteInput;
        this.endTimeInput = endTimeInput;
        this.startTimeInput = startTimeInput;
        this.clearButton = clearButton;
        this.imageView = imageView;
        this.photoView = photoView;
        this.placeSpinner = placeSpinner;
        this.timeLayout = timeLayout;
        this.headerTextView = headerTextView;
        this.detailTextView = detailTextView;
        // Each alias is assigned from a constructor argument, so it always refers to the same view
        // as its source field. timeInput is the start-time input, avatar the photo, placeholder
        // the meeting image, title the header, subtitle the detail text and spinner the place
        // spinner; the casts only restate the declared types.
        this.timeInput = (TextInputEditText) startTimeInput;
        this.avatar = (ShapeableImageView) photoView;
        this.placeholder = (ImageView) imageView;
        this.title = (TextView) headerTextView;
        this.subtitle = (TextView) detailTextView;
        this.spinner = (SpinnerEditText) placeSpinner;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static MeetingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MeetingBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static MeetingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout's own root rather than
        // parent. The root is then added by hand when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_meeting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MeetingBinding bind(View rootView) {
        int id;
        // Each lookup first stores its id in id, so a break from any check leaves the failing id
        // there. Lookups run in the order written, and the first absent view stops the rest.
        missingId: {
            id = R.id.button_confirm;
            MaterialButton confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.card_meeting;
            MaterialCardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.input_meeting_date;
            TextInputEditText dateInput = rootView.findViewById(id);
            if (dateInput == null) {
                break missingId;
            }

            id = R.id.input_meeting_note;
            TextInputEditText noteInput = rootView.findViewById(id);
            if (noteInput == null) {
                break missingId;
            }

            id = R.id.input_meeting_end;
            TextInputEditText endTimeInput = rootView.findViewById(id);
            if (endTimeInput == null) {
                break missingId;
            }

            id = R.id.input_meeting_start;
            TextInputEditText startTimeInput = rootView.findViewById(id);
            if (startTimeInput == null) {
                break missingId;
            }

            id = R.id.button_clear;
            ImageButton clearButton = rootView.findViewById(id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.meeting_image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.meeting_photo;
            ShapeableImageView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            // meeting_form must exist in the layout, but only its presence is checked; the binding
            // stores no reference to it.
            id = R.id.meeting_form;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.spinner_place;
            SpinnerEditText placeSpinner = rootView.findViewById(id);
            if (placeSpinner == null) {
                break missingId;
            }

            id = R.id.layout_time;
            TextInputLayout timeLayout = rootView.findViewById(id);
            if (timeLayout == null) {
                break missingId;
            }

            id = R.id.meeting_header;
            TextView headerTextView = rootView.findViewById(id);
            if (headerTextView == null) {
                break missingId;
            }

            id = R.id.meeting_detail;
            TextView detailTextView = rootView.findViewById(id);
            if (detailTextView == null) {
                break missingId;
            }

            // All fourteen lookups succeeded. The root is cast to ScrollView, so the layout's
            // top-level element must be a ScrollView. The arguments follow lookup order, with
            // meeting_form left out.
            return new MeetingBinding((ScrollView) rootView, confirmButton, cardView, dateInput, noteInput, endTimeInput, startTimeInput, clearButton, imageView, photoView, placeSpinner, timeLayout, headerTextView, detailTextView);
        }
        // Reached only by a break. For example, if card_meeting is absent, button_confirm passes,
        // id now holds card_meeting's id, and the thrown NullPointerException message ends with
        // that resource's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
