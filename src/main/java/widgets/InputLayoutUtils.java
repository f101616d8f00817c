package widgets;

import ui.TextFieldUtils;

/** TextFieldUtils under the name some screens use. */
public final class InputLayoutUtils extends TextFieldUtils {
    private InputLayoutUtils() {
    }
}
