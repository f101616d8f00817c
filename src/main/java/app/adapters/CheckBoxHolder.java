/*
 * Carries the checkbox of one row so CheckableListAdapter can reuse it through the row view's tag.
 */
package app.adapters;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxHolder {
    public AppCompatCheckBox checkBox;
}
