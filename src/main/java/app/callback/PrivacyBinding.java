/*
 * Binds the phone-verification layout. Its children are five buttons, two cards, a privacy
 * checkbox, three text inputs with their three TextInputLayout wrappers, and an info text. bind
 * checks fifteen children in order and keeps fourteen of them; card_login is only checked for
 * presence. On the first miss it throws NullPointerException naming that id. The constructor then
 * copies several primary fields into alias fields, so a contact field, for instance, is also
 * reachable as emailInput. Which alias maps to which view is set only in the constructor.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_phone_verification}, in the form the view-binding generator writes. */
public final class PrivacyBinding {
    public final LinearLayout root;

    /**
     * Holds the button with id button_submit.
     */
    public final MaterialButton submitButton;

    /**
     * Holds the button with id button_action.
     */
    public final MaterialButton actionButton;

    /**
     * Holds the button with id button_optional.
     */
    public final MaterialButton optionalButton;

    /**
     * Holds the button with id button_alternate.
     */
    public final MaterialButton alternateButton;

    /**
     * Holds the button with id button_privacy_policy.
     */
    public final MaterialButton privacyPolicyButton;

    /**
     * Holds the card with id card_info; card_login is checked in bind but not stored.
     */
    public final MaterialCardView infoCard;

    /**
     * Holds the checkbox with id checkbox_privacy.
     */
    public final CheckBox privacyCheckBox;

    /**
     * Holds the field with id input_contact.
     */
    public final TextInputEditText contactInput;

    /**
     * Holds the field with id input_password.
     */
    public final TextInputEditText passwordInput;

    /**
     * Holds the field with id input_extra.
     */
    public final TextInputEditText extraInput;

    /**
     * Holds the layout with id layout_contact.
     */
    public final TextInputLayout contactInputLayout;

    /**
     * Holds the layout with id layout_second, the wrapper that passwordLayout also points to.
     */
    public final TextInputLayout secondInputLayout;

    /**
     * Holds the layout with id layout_extra.
     */
    public final TextInputLayout extraInputLayout;

    /**
     * Holds the text with id text_info.
     */
    public final TextView infoText;

    // Callers also reach some of the views above under these names.
    public final TextInputEditText emailInput;

    /**
     * emailLayout and inputLayout are both the layout_contact wrapper.
     */
    public final TextInputLayout emailLayout;

    public final TextInputLayout inputLayout;

    /**
     * Same object as secondInputLayout (layout_second), not a lookup of input_password's parent.
     */
    public final TextInputLayout passwordLayout;

    public final TextInputLayout extraLayout;

    /**
     * Same TextView as infoText (text_info).
     */
    public final TextView emailView;

    public PrivacyBinding(LinearLayout root, MaterialButton submitButton, MaterialButton actionButton, MaterialButton optionalButton, MaterialButton alternateButton, MaterialButton privacyPolicyButton, MaterialCardView infoCard, CheckBox privacyCheckBox, TextInputEditText contactInput, TextInputEditText passwordInput, TextInputEditText extraInput, TextInputLayout contactInputLayout, TextInputLayout secondInputLayout, TextInputLayout extraInputLayout, TextView infoText) {
        this.root = root;
        this.submitButton = submitButton;
        this.actionButton = actionButton;
        this.optionalButton = optionalButton;
        this.alternateButton = alternateButton;
        this.privacyPolicyButton = privacyPolicyButton;
        this.infoCard = infoCard;
        this.privacyCheckBox = privacyCheckBox;
        this.contactInput = contactInput;
        this.passwordInput = passwordInput;
        this.extraInput = extraInput;
        this.contactInputLayout = contactInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.extraInputLayout = extraInputLayout;
        this.infoText = infoText;
        // Every alias copies a constructor argument, so it always matches its primary field,
        // including when the constructor is called directly.
        this.emailInput = (TextInputEditText) contactInput;
        this.emailLayout = (TextInputLayout) contactInputLayout;
        this.inputLayout = (TextInputLayout) contactInputLayout;
        this.passwordLayout = (TextInputLayout) secondInputLayout;
        this.extraLayout = (TextInputLayout) extraInputLayout;
        this.emailView = (TextView) infoText;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static PrivacyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static PrivacyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false returns the LinearLayout root itself; addView attaches it only on request and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_phone_verification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PrivacyBinding bind(View rootView) {
        int id;
        // Before each lookup, id is updated, so a break leaves it naming the first child that
        // findViewById did not return. The message below resolves it to a resource name.
        missingId: {
            id = R.id.button_submit;
            MaterialButton submitButton = rootView.findViewById(id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.button_action;
            MaterialButton actionButton = rootView.findViewById(id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.button_optional;
            MaterialButton optionalButton = rootView.findViewById(id);
            if (optionalButton == null) {
                break missingId;
            }

            id = R.id.button_alternate;
            MaterialButton alternateButton = rootView.findViewById(id);
            if (alternateButton == null) {
                break missingId;
            }

            id = R.id.button_privacy_policy;
            MaterialButton privacyPolicyButton = rootView.findViewById(id);
            if (privacyPolicyButton == null) {
                break missingId;
            }

            // card_login must be present for binding to succeed, but no field keeps it.
            id = R.id.card_login;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.card_info;
            MaterialCardView infoCard = rootView.findViewById(id);
            if (infoCard == null) {
                break missingId;
            }

            id = R.id.checkbox_privacy;
            CheckBox privacyCheckBox = rootView.findViewById(id);
            if (privacyCheckBox == null) {
                break missingId;
            }

            id = R.id.input_contact;
            TextInputEditText contactInput = rootView.findViewById(id);
            if (contactInput == null) {
                break missingId;
            }

            id = R.id.input_password;
            TextInputEditText passwordInput = rootView.findViewById(id);
            if (passwordInput == null) {
                break missingId;
            }

            id = R.id.input_extra;
            TextInputEditText extraInput = rootView.findViewById(id);
            if (extraInput == null) {
                break missingId;
            }

            id = R.id.layout_contact;
            TextInputLayout contactInputLayout = rootView.findViewById(id);
            if (contactInputLayout == null) {
                break missingId;
            }

            id = R.id.layout_second;
            TextInputLayout secondInputLayout = rootView.findViewById(id);
            if (secondInputLayout == null) {
                break missingId;
            }

            id = R.id.layout_extra;
            TextInputLayout extraInputLayout = rootView.findViewById(id);
            if (extraInputLayout == null) {
                break missingId;
            }

            id = R.id.text_info;
            TextView infoText = rootView.findViewById(id);
            if (infoText == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new PrivacyBinding((LinearLayout) rootView, submitButton, actionButton, optionalButton, alternateButton, privacyPolicyButton, infoCard, privacyCheckBox, contactInput, passwordInput, extraInput, contactInputLayout, secondInputLayout, extraInputLayout, infoText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
