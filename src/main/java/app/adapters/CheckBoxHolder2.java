/*
 * Caches a row's checkbox in the row's view tag, so recycled rows skip the id lookup.
 */
package app.adapters;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class CheckBoxHolder2 {
    public AppCompatCheckBox checkBox;
}
