package app.views;

import app.text.EditTextUtils;

/** EditTextUtils under the name some screens use. */
public final class EditTexts extends EditTextUtils {
    private EditTexts() {
    }
}
