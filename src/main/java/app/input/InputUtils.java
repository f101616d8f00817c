package app.input;

import views.ViewUtils;

/** ViewUtils under the name some screens use. */
public final class InputUtils extends ViewUtils {
    private InputUtils() {
    }
}
