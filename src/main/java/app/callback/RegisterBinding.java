/*
 * Binds the registration form under a ScrollView root. The form has five TextInputLayout and
 * TextInputEditText pairs for email, password, nick, name and surname, plus a photo image, a
 * privacy text and the register button. inflate creates the tree and calls bind. bind looks up all
 * 13 views by ID in form order and throws a NullPointerException naming the first missing ID. Each
 * pair's wrapping layout is stored in a field ending in Error and its edit field in one ending in
 * Field.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_register}, in the form the view-binding generator writes. */
public final class RegisterBinding {
    public final ScrollView root;

    /**
     * The fields ending in Error hold the TextInputLayout wrappers found under the IDs ending in
     * _layout. The fields ending in Field hold the inner edit views that carry the typed text.
     */
    public final TextInputLayout emailError;

    public final TextInputEditText emailField;

    public final TextInputLayout passwordError;

    public final TextInputEditText passwordField;

    public final TextInputLayout nickError;

    public final TextInputEditText nickField;

    public final TextInputLayout nameError;

    public final TextInputEditText nameField;

    public final TextInputLayout surnameError;

    public final TextInputEditText surnameField;

    public final ShapeableImageView photoView;

    public final TextView privacyText;

    public final MaterialButton registerButton;

    /**
     * The constructor stores all 14 arguments as given, without checks. bind passes them in the
     * same order in which it looks them up.
     */
    public RegisterBinding(ScrollView root, TextInputLayout emailError, TextInputEditText emailField, TextInputLayout passwordError, TextInputEditText passwordField, TextInputLayout nickError, TextInputEditText nickField, TextInputLayout nameError, TextInputEditText nameField, TextInputLayout surnameError, TextInputEditText surnameField, ShapeableImageView photoView, TextView privacyText, MaterialButton registerButton) {
        this.root = root;
        this.emailError = emailError;
        this.emailField = emailField;
        this.passwordError = passwordError;
        this.passwordField = passwordField;
        this.nickError = nickError;
        this.nickField = nickField;
        this.nameError = nameError;
        this.nameField = nameField;
        this.surnameError = surnameError;
        this.surnameField = surnameField;
        this.photoView = photoView;
        this.privacyText = privacyText;
        this.registerButton = registerButton;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static RegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static RegisterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached with parent supplying layout params; attaching happens
        // only through addView, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RegisterBinding bind(View rootView) {
        int id;
        // id takes each ID before its lookup. A null result breaks out of this block, so the code
        // after it reports the first missing view.
        missingId: {
            // Each wrapping layout is looked up just before its inner edit field, so when both are
            // absent, the layout's ID is the one reported.
            id = R.id.register_email_layout;
            TextInputLayout emailError = rootView.findViewById(id);
            if (emailError == null) {
                break missingId;
            }

            id = R.id.register_email;
            TextInputEditText emailField = rootView.findViewById(id);
            if (emailField == null) {
                break missingId;
            }

            id = R.id.register_password_layout;
            TextInputLayout passwordError = rootView.findViewById(id);
            if (passwordError == null) {
                break missingId;
            }

            id = R.id.register_password;
            TextInputEditText passwordField = rootView.findViewById(id);
            if (passwordField == null) {
                break missingId;
            }

            id = R.id.register_nick_layout;
            TextInputLayout nickError = rootView.findViewById(id);
            if (nickError == null) {
                break missingId;
            }

            id = R.id.register_nick;
            TextInputEditText nickField = rootView.findViewById(id);
            if (nickField == null) {
                break missingId;
            }

            id = R.id.register_name_layout;
            TextInputLayout nameError = rootView.findViewById(id);
            if (nameError == null) {
                break missingId;
            }

            id = R.id.register_name;
            TextInputEditText nameField = rootView.findViewById(id);
            if (nameField == null) {
                break missingId;
            }

            id = R.id.register_surname_layout;
            TextInputLayout surnameError = rootView.findViewById(id);
            if (surnameError == null) {
                break missingId;
            }

            id = R.id.register_surname;
            TextInputEditText surnameField = rootView.findViewById(id);
            if (surnameField == null) {
                break missingId;
            }

            // photoView must be a ShapeableImageView; a different view class under register_photo
            // throws ClassCastException instead of the missing-view error.
            id = R.id.register_photo;
            ShapeableImageView photoView = rootView.findViewById(id);
            if (photoView == null) {
                break missingId;
            }

            id = R.id.register_privacy_text;
            TextView privacyText = rootView.findViewById(id);
            if (privacyText == null) {
                break missingId;
            }

            id = R.id.register_button;
            MaterialButton registerButton = rootView.findViewById(id);
            if (registerButton == null) {
                break missingId;
            }

            // The root is cast to ScrollView, so bind only works on a tree whose root is that
            // type. Several arguments share a type, so swapping two of them here would still
            // compile but would bind the wrong view.
            return new RegisterBinding((ScrollView) rootView, emailError, emailField, passwordError, passwordField, nickError, nickField, nameError, nameField, surnameError, surnameField, photoView, privacyText, registerButton);
        }
        // getResourceName converts the failed ID into its resource name, which becomes the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
