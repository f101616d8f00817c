package views;

import ui.TextFieldUtils;

/** TextFieldUtils under the name some screens use. */
public final class TextInputUtils extends TextFieldUtils {
    private TextInputUtils() {
    }
}
