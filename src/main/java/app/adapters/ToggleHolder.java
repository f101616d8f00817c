/*
 * Holds a switch plus title and subtitle text views for one row.
 */
package app.adapters;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

public final class ToggleHolder {
    public SwitchCompat toggle;

    public TextView titleView;

    public TextView subtitleView;
}
