package app.dialogs;

import app.util2.DialogUtils;

/** DialogUtils under the name some screens use. */
public final class FragmentDialogs extends DialogUtils {
    private FragmentDialogs() {
    }
}
