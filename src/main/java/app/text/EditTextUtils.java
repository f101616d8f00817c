package app.text;

import android.widget.EditText;

/** The text of an input field; "" for a missing field. */
public class EditTextUtils {

    protected EditTextUtils() {
    }

    public static String textOf(EditText field) {
        if (field == null || field.getText() == null) {
            return "";
        }
        return field.getText().toString();
    }
}
