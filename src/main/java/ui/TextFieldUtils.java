package ui;

import android.view.View;
import android.view.ViewParent;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;

/** The text of a material input field, and the TextInputLayout around it (for its error). */
public class TextFieldUtils {

    protected TextFieldUtils() {
    }

    public static String getText(EditText field) {
        if (field == null || field.getText() == null) {
            return "";
        }
        return field.getText().toString();
    }

    /** The TextInputLayout that holds the field, or null. */
    public static TextInputLayout getLayout(View field) {
        ViewParent parent = field != null ? field.getParent() : null;
        while (parent != null && !(parent instanceof TextInputLayout)) {
            parent = parent.getParent();
        }
        return (TextInputLayout) parent;
    }

    public static TextInputLayout findInputLayout(View field) {
        return getLayout(field);
    }

    public static TextInputLayout getInputLayout(View field) {
        return getLayout(field);
    }
}
