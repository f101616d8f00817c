/*
 * Gives callers typed, final references to the business-card form's buttons, check box, text
 * inputs and input layouts. inflate ends in the three-argument overload, which inflates the layout
 * and calls bind. bind looks up thirteen required ids in a fixed order and either builds the
 * binding or throws with the first missing id's name. The constructor stores those views and adds
 * updateCheckBox as a second name for the check box.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.activity_business_card}, in the form the view-binding generator writes. */
public final class BusinessCardBinding {
    /**
     * bind casts the view it binds to ConstraintLayout, so any other root type fails with
     * ClassCastException.
     */
    public final ConstraintLayout root;

    /**
     * Filled from id button_card_save; accentButton comes from button_second.
     */
    public final MaterialButton primaryButton;

    public final MaterialButton accentButton;

    public final CheckBox checkBox;

    public final TextInputEditText firstNameInput;

    public final TextInputEditText lastNameInput;

    public final TextInputEditText emailInput;

    /**
     * bind fills phoneInput, companyInput and titleInput from input_link_2, input_link_3 and
     * input_link_4, in that order.
     */
    public final TextInputEditText phoneInput;

    public final TextInputEditText companyInput;

    public final TextInputEditText titleInput;

    /**
     * Filled from id layout_second, while the other three layouts use layout_card_ ids.
     */
    public final TextInputLayout firstNameLayout;

    public final TextInputLayout emailLayout;

    public final TextInputLayout phoneLayout;

    public final TextInputLayout lastNameLayout;

    // Callers also reach some of the views above under these names.
    public final CheckBox updateCheckBox;

    /**
     * Stores its arguments without null checks; only bind guarantees they all exist.
     */
    public BusinessCardBinding(ConstraintLayout root, MaterialButton primaryButton, MaterialButton accentButton, CheckBox checkBox, TextInputEditText firstNameInput, TextInputEditText lastNameInput, TextInputEditText emailInput, TextInputEditText phoneInput, TextInputEditText companyInput, TextInputEditText titleInput, TextInputLayout firstNameLayout, TextInputLayout emailLayout, TextInputLayout phoneLayout, TextInputLayout lastNameLayout) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.accentButton = accentButton;
        this.checkBox = checkBox;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.emailInput = emailInput;
        this.phoneInput = phoneInput;
        this.companyInput = companyInput;
        this.titleInput = titleInput;
        this.firstNameLayout = firstNameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.lastNameLayout = lastNameLayout;
        // The same CheckBox instance as checkBox, so checking it through either name is seen
        // through both.
        this.updateCheckBox = (CheckBox) checkBox;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static BusinessCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BusinessCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates with attachToRoot false so the layout root is returned, then attaches it only on
     * request. parent must be non-null when attachToParent is true.
     */
    public static BusinessCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_business_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step sets id, looks the view up, and breaks out of the labeled block on null. As a
     * result, only the first missing id reaches the exception.
     */
    public static BusinessCardBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_card_save;
            MaterialButton primaryButton = rootView.findViewById(id);
            if (primaryButton == null) {
                break missingId;
            }

            id = R.id.button_second;
            MaterialButton accentButton = rootView.findViewById(id);
            if (accentButton == null) {
                break missingId;
            }

            id = R.id.checkbox_card_update;
            CheckBox checkBox = rootView.findViewById(id);
            if (checkBox == null) {
                break missingId;
            }

            // input_first_name, input_last_name and input_email also appear in the profile
            // binding. findViewById searches only under rootView, so each binding finds the view
            // in its own layout.
            id = R.id.input_first_name;
            TextInputEditText firstNameInput = rootView.findViewById(id);
            if (firstNameInput == null) {
                break missingId;
            }

            id = R.id.input_last_name;
            TextInputEditText lastNameInput = rootView.findViewById(id);
            if (lastNameInput == null) {
                break missingId;
            }

            id = R.id.input_email;
            TextInputEditText emailInput = rootView.findViewById(id);
            if (emailInput == null) {
                break missingId;
            }

            id = R.id.input_link_2;
            TextInputEditText phoneInput = rootView.findViewById(id);
            if (phoneInput == null) {
                break missingId;
            }

            id = R.id.input_link_3;
            TextInputEditText companyInput = rootView.findViewById(id);
            if (companyInput == null) {
                break missingId;
            }

            id = R.id.input_link_4;
            TextInputEditText titleInput = rootView.findViewById(id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.layout_second;
            TextInputLayout firstNameLayout = rootView.findViewById(id);
            if (firstNameLayout == null) {
                break missingId;
            }

            id = R.id.layout_card_email;
            TextInputLayout emailLayout = rootView.findViewById(id);
            if (emailLayout == null) {
                break missingId;
            }

            id = R.id.layout_card_phone;
            TextInputLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.layout_card_last_name;
            TextInputLayout lastNameLayout = rootView.findViewById(id);
            if (lastNameLayout == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view.
            return new BusinessCardBinding((ConstraintLayout) rootView, primaryButton, accentButton, checkBox, firstNameInput, lastNameInput, emailInput, phoneInput, companyInput, titleInput, firstNameLayout, emailLayout, phoneLayout, lastNameLayout);
        }
        // The package:type/entry name of the missing id goes into the message, so the exception
        // tells which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
