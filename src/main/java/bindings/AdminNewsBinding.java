/*
 * Connects the admin news layout to typed view references. The inflate overloads build the view
 * tree from R.layout.activity_admin_news and pass its root to bind. bind looks up each required
 * child by id and throws if one is absent. The resulting object holds the views it found as public
 * final fields, four of them also under a second name, so callers reach the form's buttons,
 * inputs, image and spinner without their own lookups. Nothing is cached: each inflate or bind
 * call searches the tree again.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import pl.elnobex.mkonferencja.R;
import pl.elnobex.mkonferencja.view.SpinnerEditText;

/** View binding for layout {@code R.layout.activity_admin_news}, in the form the view-binding generator writes. */
public final class AdminNewsBinding {
    /**
     * bind casts whatever root view it receives to this type.
     */
    public final RelativeLayout root;

    public final Button pickImageButton;

    public final MaterialButton saveButton;

    public final Button pickDateButton;

    public final CheckBox notifyCheckBox;

    public final TextInputEditText titleInput;

    public final TextInputEditText contentInput;

    public final EditText dateInput;

    public final EditText timeInput;

    public final ImageView imageView;

    public final SpinnerEditText categorySpinner;

    // Callers also reach some of the views above under these names.
    public final CheckBox checkBox;

    public final SpinnerEditText spinner;

    public final TextInputEditText textInput;

    public final ImageView image;

    public AdminNewsBinding(RelativeLayout root, Button pickImageButton, MaterialButton saveButton, Button pickDateButton, CheckBox notifyCheckBox, TextInputEditText titleInput, TextInputEditText contentInput, EditText dateInput, EditText timeInput, ImageView imageView, SpinnerEditText categorySpinner) {
        this.root = root;
        this.pickImageButton = pickImageButton;
        this.saveButton = saveButton;
        this.pickDateButton = pickDateButton;
        this.notifyCheckBox = notifyCheckBox;
        this.titleInput = titleInput;
        this.contentInput = contentInput;
        this.dateInput = dateInput;
        this.timeInput = timeInput;
        this.imageView = imageView;
        this.categorySpinner = categorySpinner;
        // Each alias holds the very same object as its primary field, and each cast is to the type
        // the value already has. A view reached through one name is therefore the one reached
        // through the other.
        this.checkBox = (CheckBox) notifyCheckBox;
        this.spinner = (SpinnerEditText) categorySpinner;
        this.textInput = (TextInputEditText) contentInput;
        this.image = (ImageView) imageView;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public static AdminNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdminNewsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static AdminNewsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false, so it only supplies layout parameters for
        // the root; attaching is done separately below. With attachToParent true and a null
        // parent, addView throws.
        View root = inflater.inflate(R.layout.activity_admin_news, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdminNewsBinding bind(View rootView) {
        // id is set before each lookup, so when a lookup fails and the block is left, id still
        // holds the id that was missing.
        int id;
        missingId: {
            id = R.id.button_cancel;
            // Lookups run in this fixed order and stop at the first absent view, so only that one
            // is reported even when several are missing.
            Button pickImageButton = rootView.findViewById(id);
            if (pickImageButton == null) {
                break missingId;
            }

            id = R.id.button_save;
            MaterialButton saveButton = rootView.findViewById(id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.button_pick_date;
            Button pickDateButton = rootView.findViewById(id);
            if (pickDateButton == null) {
                break missingId;
            }

            // card_news_form, card_options and image_frame only have to exist: they are checked
            // but kept in no field.
            id = R.id.card_news_form;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.card_options;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.checkbox_notify;
            CheckBox notifyCheckBox = rootView.findViewById(id);
            if (notifyCheckBox == null) {
                break missingId;
            }

            id = R.id.input_news_title;
            TextInputEditText titleInput = rootView.findViewById(id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.input_news_content;
            TextInputEditText contentInput = rootView.findViewById(id);
            if (contentInput == null) {
                break missingId;
            }

            id = R.id.input_date;
            EditText dateInput = rootView.findViewById(id);
            if (dateInput == null) {
                break missingId;
            }

            id = R.id.input_time;
            EditText timeInput = rootView.findViewById(id);
            if (timeInput == null) {
                break missingId;
            }

            id = R.id.image_frame;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.news_image;
            ImageView imageView = rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.spinner;
            SpinnerEditText categorySpinner = rootView.findViewById(id);
            if (categorySpinner == null) {
                break missingId;
            }

            // A root that is not a RelativeLayout throws ClassCastException here, even after every
            // child was found.
            return new AdminNewsBinding((RelativeLayout) rootView, pickImageButton, saveButton, pickDateButton, notifyCheckBox, titleInput, contentInput, dateInput, timeInput, imageView, categorySpinner);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
