// Stand-in for the clear-text end icon of Material's TextInputLayout (package-private in
// com.google.android.material.textfield): input is the edited field, refresh() updates the icon.
// Only app.base.ClickDispatcher kind 16 reaches it, and nothing creates that kind.
package app.inputs;

import android.widget.EditText;

public class SearchField {
    public EditText input;

    public void refresh() {
    }
}
