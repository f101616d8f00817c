package app.alerts;

import app.util2.DialogUtils;

/** DialogUtils under the name some screens use. */
public final class FragmentAlerts extends DialogUtils {
    private FragmentAlerts() {
    }
}
