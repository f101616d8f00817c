// Stand-in for the password-toggle end icon of Material's TextInputLayout (package-private in
// com.google.android.material.textfield): field is the password field, refresh() updates the icon.
// Only app.base.ClickDispatcher kind 18 reaches it, and nothing creates that kind.
package app.inputs;

import android.widget.EditText;

public class PasswordToggle {
    public EditText field;

    public void refresh() {
    }
}
