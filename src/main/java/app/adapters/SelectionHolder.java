/*
 * Plain pair of a checkbox and its frame; both fields start null.
 */
package app.adapters;

import android.widget.CheckBox;
import android.widget.FrameLayout;

public final class SelectionHolder {
    public CheckBox checkBox;
    public FrameLayout frame;
}
