/*
 * Binds the login screen: a ScrollView root with a login button and two text inputs for email and
 * password. bind looks up those three views, then three more ids that it only checks for presence
 * and does not keep. If any of the six is missing, it throws a NullPointerException naming that
 * id. emailInput and passwordInput refer to the same objects as firstInput and input.
 */
package app.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import pl.elnobex.mkonferencja.R;

/** View binding for layout {@code R.layout.fragment_login}, in the form the view-binding generator writes. */
public final class LoginBinding {
    public final ScrollView root;

    public final MaterialButton button;

    /**
     * Bound from R.id.input_login_email; input holds the view from R.id.input_login_password.
     */
    public final TextInputEditText firstInput;

    public final TextInputEditText input;

    // alias fields: the login click handler reads the two inputs under these names
    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public LoginBinding(ScrollView root, MaterialButton button, TextInputEditText firstInput, TextInputEditText input) {
        this.root = root;
        this.button = button;
        this.firstInput = firstInput;
        this.input = input;
        this.emailInput = firstInput;
        this.passwordInput = input;
    }

    public ScrollView getRoot() {
        return root;
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout root rather than parent,
        // which bind needs for its cast; attaching happens afterwards, only on request.
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LoginBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.button_log_in;
            MaterialButton button = rootView.findViewById(id);
            if (button == null) {
                break missingId;
            }

            id = R.id.input_login_email;
            TextInputEditText firstInput = rootView.findViewById(id);
            if (firstInput == null) {
                break missingId;
            }

            id = R.id.input_login_password;
            TextInputEditText input = rootView.findViewById(id);
            if (input == null) {
                break missingId;
            }

            // Presence checks only: these three views must exist in the layout for bind to
            // succeed, though the binding exposes no field for them.
            id = R.id.app_content_container;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.login_title;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            id = R.id.login_subtitle;
            if (rootView.findViewById(id) == null) {
                break missingId;
            }

            // The button and inputs passed here are exactly the first three lookups. The root is
            // cast to ScrollView, which throws ClassCastException for any other root type.
            return new LoginBinding((ScrollView) rootView, button, firstInput, input);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
