/*
 * Gives callers typed, final references to the views of the admin push-message form. Every inflate
 * overload ends in the three-argument one, which inflates the layout and passes its root to bind.
 * bind finds each required id in turn and either calls the constructor or throws an exception
 * naming the first absent id. The constructor copies the views into fields and adds further names
 * for the title, message and spinner views; those names refer to the same objects, not to copies.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

/** View binding for layout {@code R.layout.activity_admin_push}, in the form the view-binding generator writes. */
public final class AdminPushBinding {
    /**
     * bind casts the view it binds to RelativeLayout, so a layout with a different root type fails
     * with ClassCastException.
     */
    public final RelativeLayout root;

    public final Button cancelButton;

    public final Button closeButton;

    /**
     * bind fills this from id button_pick_time, while saveButton comes from button_pick_date and
     * cardView from card_options. Match fields to the layout by these ids.
     */
    public final MaterialButton pickDateButton;

    public final Button sendButton;

    public final Button saveButton;

    public final MaterialCardView cardView;

    public final MaterialCardView groupsCard;

    public final TextInputEditText titleInput;

    public final EditText dateInput;

    public final EditText hourInput;

    public final EditText timeInput;

    public final EditText linkInput;

    public final TextInputEditText messageInput;

    /**
     * Filled from id spinner_language and also reachable as groupSpinner.
     */
    public final SpinnerEditText categorySpinner;

    /**
     * Filled from id layout_language.
     */
    public final TextInputLayout categoryLayout;

    // Callers also reach some of the views above under these names.
    public final TextInputEditText labelInput;

    /**
     * labelInput and titleEdit both hold titleInput, while noteInput and messageEdit both hold
     * messageInput. Each of these two views therefore has three names, and any of them can be used
     * interchangeably.
     */
    public final TextInputEditText noteInput;

    public final SpinnerEditText groupSpinner;

    public final TextInputEditText titleEdit;

    public final TextInputEditText messageEdit;

    /**
     * Stores whatever it is given without null checks. Only bind guarantees that every argument is
     * a real view.
     */
    public AdminPushBinding(RelativeLayout root, Button cancelButton, Button closeButton, MaterialButton pickDateButton, Button sendButton, Button saveButton, MaterialCardView cardView, MaterialCardView groupsCard, TextInputEditText titleInput, EditText dateInput, EditText hourInput, EditText timeInput, EditText linkInput, TextInputEditText messageInput, SpinnerEditText categorySpinner, TextInputLayout categoryLayout) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.pickDateButton = pickDateButton;
        this.sendButton = sendButton;
        this.saveButton = saveButton;
        this.cardView = cardView;
        this.groupsCard = groupsCard;
        this.titleInput = titleInput;
        this.dateInput = dateInput;
        this.hourInput = hourInput;
        this.timeInput = timeInput;
        this.linkInput = linkInput;
        this.messageInput = messageInput;
        this.categorySpinner = categorySpinner;
        this.categoryLayout = categoryLayout;
        // Plain reference assignments: text set through titleEdit is visible through titleInput
        // and labelInput as well.
        this.labelInput = (TextInputEditText) titleInput;
        this.noteInput = (TextInputEditText) messageInput;
        this.groupSpinner = (SpinnerEditText) categorySpinner;
        this.titleEdit = (TextInputEditText) titleInput;
        this.messageEdit = (TextInputEditText) messageInput;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static AdminPushBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdminPushBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates with attachToRoot false so the returned view is the layout root, then attaches it
     * only on request. parent must be non-null when attachToParent is true.
     */
    public static AdminPushBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_admin_push, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses the labeled-block pattern: id always names the view currently being looked for. On a
     * null result the block is left with id pointing at that missing view, and only the first
     * missing id is reported.
     */
    public static AdminPushBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_cancel;
            Button cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.button_close;
            Button closeButton = rootView.findViewById(id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.button_pick_time;
            MaterialButton pickDateButton = rootView.findViewById(id);
            if (pickDateButton == null) {
                break missingId;
            }

            id = R.id.button_push_send;
            Button sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            id = R.id.button_pick_date;
            Button saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.card_options;
            MaterialCardView cardView = rootView.findViewById(id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.card_groups;
            MaterialCardView groupsCard = rootView.findViewById(id);
            if (groupsCard == null) {
                break missingId;
            }

            id = R.id.input_push_title;
            TextInputEditText titleInput = rootView.findViewById(id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.input_date;
            EditText dateInput = rootView.findViewById(id);
            if (dateInput == null) {
                break missingId;
            }

            id = R.id.input_hour;
            EditText hourInput = rootView.findViewById(id);
            if (hourInput == null) {
                break missingId;
            }

            id = R.id.input_time;
            EditText timeInput = rootView.findViewById(id);
            if (timeInput == null) {
                break missingId;
            }

            id = R.id.input_link;
            EditText linkInput = rootView.findViewById(id);
            if (linkInput == null) {
                break missingId;
            }

            id = R.id.input_push_message;
            TextInputEditText messageInput = rootView.findViewById(id);
            if (messageInput == null) {
                break missingId;
            }

            // image_frame, push_form and push_hint are checked only for presence and kept in no
            // field. The layout must still contain each of them, or bind throws.
            id = R.id.image_frame;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.push_form;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.spinner_language;
            SpinnerEditText categorySpinner = rootView.findViewById(id);
            if (categorySpinner == null) {
                break missingId;
            }

            id = R.id.layout_language;
            TextInputLayout categoryLayout = rootView.findViewById(id);
            if (categoryLayout == null) {
                break missingId;
            }

            id = R.id.push_hint;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeeded.
            return new AdminPushBinding((RelativeLayout) rootView, cancelButton, closeButton, pickDateButton, sendButton, saveButton, cardView, groupsCard, titleInput, dateInput, hourInput, timeInput, linkInput, messageInput, categorySpinner, categoryLayout);
        }
        // Turns the numeric id into its package:type/entry name, so the exception text shows which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
